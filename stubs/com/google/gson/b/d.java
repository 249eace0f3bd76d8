// Stand-in: Gson's Excluder under the short name that com/google/gson/b/a calls; it asks a real
// Excluder.
package com.google.gson.b;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

public final class d {
    private final Excluder real;

    public d(Excluder real) {
        this.real = real;
    }

    public boolean a(Class<?> type, boolean serialize) {
        return real.excludeClass(type, serialize);
    }

    public boolean a(Field field, boolean serialize) {
        return real.excludeField(field, serialize);
    }
}

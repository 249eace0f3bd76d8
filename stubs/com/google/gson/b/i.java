// Stand-in: Gson's Primitives under the short name that com/google/gson/b/a calls.
package com.google.gson.b;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class i {
    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }
}

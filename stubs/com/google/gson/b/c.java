// Stand-in: Gson's ConstructorConstructor under the short name that com/google/gson/b/a calls.
package com.google.gson.b;

import com.google.gson.internal.ConstructorConstructor;

import java.util.Collections;

public final class c {
    private final ConstructorConstructor real = new ConstructorConstructor(Collections.emptyMap());

    public <T> h<T> a(com.google.gson.c.a_2<T> type) {
        return real.get(type.token)::construct;
    }
}

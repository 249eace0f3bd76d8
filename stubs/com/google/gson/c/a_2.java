// Stand-in: Gson's TypeToken under the short name that com/google/gson/b/a calls; it holds a real
// TypeToken.
package com.google.gson.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a_2<T> {
    public final TypeToken<T> token;

    private a_2(TypeToken<T> token) {
        this.token = token;
    }

    public static a_2<?> a(Type type) {
        return new a_2<>(TypeToken.get(type));
    }

    /** getRawType */
    public Class<? super T> a() {
        return token.getRawType();
    }

    /** getType */
    public Type b() {
        return token.getType();
    }
}

// Stand-in: Gson's $Gson$Types under the short name that com/google/gson/b/a calls.
package com.google.gson.b;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b_2 {
    /** resolve */
    public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}

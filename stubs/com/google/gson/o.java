// Stand-in: Gson's JsonSerializer under the short name that com/google/gson/b/a calls.
package com.google.gson;

import java.lang.reflect.Type;

public interface o<T> {
    j a(T src, Type typeOfSrc, n context);
}

// Stand-in: Gson's JsonDeserializer under the short name that com/google/gson/b/a calls.
package com.google.gson;

import java.lang.reflect.Type;

public interface i<T> {
    T a(j json, Type typeOfT, h context);
}

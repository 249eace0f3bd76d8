// Stand-in: Gson's ObjectConstructor under the short name that com/google/gson/b/a calls.
package com.google.gson.b;

public interface h<T> {
    T a();
}

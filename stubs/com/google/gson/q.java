// Stand-in: Gson's TypeAdapter under the short name that com/google/gson/b/a calls.
package com.google.gson;

import java.io.IOException;

public abstract class q<T> {
    /** Reads one value; reader errors arrive unchecked. */
    public abstract T b(com.google.gson.stream.a_2 in);

    /** Writes one value. */
    public abstract void a(com.google.gson.stream.c out, T value) throws IOException;
}

// Stand-in: Gson's Streams under the short name that com/google/gson/b/a calls.
package com.google.gson.b;

import com.google.gson.internal.Streams;

import java.io.IOException;

public final class j {
    /** Reads one whole JSON value as a tree. */
    public static com.google.gson.j a(com.google.gson.stream.a_2 in) {
        return new com.google.gson.j(Streams.parse(in));
    }

    public static void a(com.google.gson.j tree, com.google.gson.stream.c out) throws IOException {
        Streams.write(tree.element, out);
    }
}

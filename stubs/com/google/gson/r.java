// Stand-in: Gson's TypeAdapterFactory under the short name that com/google/gson/b/a calls.
package com.google.gson;

public interface r {
    /** The adapter for type, or null when this factory doesn't handle it. */
    <T> q<T> a(e gson, com.google.gson.c.a_2<T> type);
}

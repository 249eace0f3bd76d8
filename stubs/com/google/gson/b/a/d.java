// Stand-in: Gson's JsonAdapterAnnotationTypeAdapterFactory under the short name that
// com/google/gson/b/a/ReflectiveTypeAdapterFactory.java calls.
package com.google.gson.b.a;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.o;
import com.google.gson.q;
import com.google.gson.r;

public final class d {
    /** The adapter that the annotation's class gives for type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public q<?> a(com.google.gson.b.c constructor, e gson, a_2<?> type, JsonAdapter annotation) {
        Object instance = constructor.a(a_2.a(annotation.value())).a();
        // Unlike Gson, which wraps the result in nullSafe() when the annotation's nullSafe() is
        // true, this stub returns every adapter unwrapped.
        if (instance instanceof q) return (q<?>) instance;
        if (instance instanceof r) return ((r) instance).a(gson, type);
        if (instance instanceof o || instance instanceof com.google.gson.i) {
            return new TreeTypeAdapter(instance instanceof o ? (o) instance : null,
                    instance instanceof com.google.gson.i ? (com.google.gson.i) instance : null, gson, type, null);
        }
        throw new IllegalArgumentException(annotation.value() + " is no adapter, factory, serializer or deserializer");
    }
}

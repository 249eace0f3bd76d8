// Stand-in: the Gson instance that com/google/gson/b/a's adapters see. Its own factories are
// asked first, in order; real Gson answers every type they leave.
package com.google.gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class e {
    private final Gson gson;
    private final List<r> factories;

    public e(Gson gson, r... factories) {
        this.gson = gson;
        this.factories = Arrays.asList(factories);
    }

    /** getAdapter */
    public <T> q<T> a(com.google.gson.c.a_2<T> type) {
        return a(null, type);
    }

    /** getDelegateAdapter: the first adapter from a factory past skipPast. */
    public <T> q<T> a(r skipPast, com.google.gson.c.a_2<T> type) {
        int start = factories.indexOf(skipPast) + 1;
        // Factories are asked anew on every call; Gson itself caches each type's adapter.
        for (r factory : factories.subList(start, factories.size())) {
            q<T> adapter = factory.a(this, type);
            if (adapter != null) return adapter;
        }
        final TypeAdapter<T> real = gson.getAdapter(type.token);
        return new q<T>() {
            @Override
            public T b(com.google.gson.stream.a_2 in) {
                try {
                    return real.read(in);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }

            @Override
            public void a(com.google.gson.stream.c out, T value) throws IOException {
                real.write(out, value);
            }
        };
    }
}

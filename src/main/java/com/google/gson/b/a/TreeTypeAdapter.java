/*
 * Converts values through a tree form using caller-supplied callbacks. Serializer b builds a tree
 * that is then written, and deserializer c receives a tree read from the input. When either
 * callback is null, that direction falls back to a delegate found through the context with e
 * skipped; the delegate is looked up on first need and cached in g.
 */
package com.google.gson.b.a;

import com.google.gson.o;
import com.google.gson.q;
import com.google.gson.r;

import java.io.IOException;

public final class TreeTypeAdapter<T> extends q<T> {
    private final o<T> b;
    private final com.google.gson.i<T> c;
    final com.google.gson.e a;
    private final com.google.gson.c.a_2<T> d;
    private final r e;
    /**
     * Passed as the context argument to both callbacks.
     */
    private final TreeTypeAdapter<T>.a_2 f = new a_2();
    private q<T> g;

    public TreeTypeAdapter(o<T> serializer, com.google.gson.i<T> deserializer, com.google.gson.e gson, com.google.gson.c.a_2<T> typeToken, r skipPast) {
        this.b = serializer;
        this.c = deserializer;
        this.a = gson;
        this.d = typeToken;
        this.e = skipPast;
    }

    @Override
    public T b(com.google.gson.stream.a_2 in) {
        if(this.c == null) {
            return this.b().b(in);
        } else {
            com.google.gson.j value = com.google.gson.b.j.a(in);
            // When value.j() reports true the deserializer is not called and null is returned.
            return value.j()?null:this.c.a(value, this.d.b(), this.f);
        }
    }

    @Override
    public void a(com.google.gson.stream.c out, T value) throws IOException {
        o serializer = this.b;
        if(serializer == null) {
            this.b().a(out, value);
        } else if(value == null) {
            out.f();
        } else {
            com.google.gson.j tree = serializer.a(value, this.d.b(), this.f);
            com.google.gson.b.j.a(tree, out);
        }
    }

    // lazily looks up the delegate adapter, skipping this factory
    private q<T> b() {
        q delegate = this.g;
        return delegate != null?delegate:(this.g = this.a.a(this.e, this.d));
    }

    private final class a_2 implements com.google.gson.h, com.google.gson.n {
        private a_2() {
        }
    }
}

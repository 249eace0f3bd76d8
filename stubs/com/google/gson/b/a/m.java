// Stand-in: Gson's TypeAdapterRuntimeTypeWrapper under the short name that
// com/google/gson/b/a/ReflectiveTypeAdapterFactory.java calls: a value is written with its runtime
// class's adapter when that class is more specific than the declared type.
package com.google.gson.b.a;

import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.q;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class m<T> extends q<T> {
    private final e context;
    private final q<T> delegate;
    private final Type type;

    public m(e context, q<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T b(com.google.gson.stream.a_2 in) {
        return delegate.b(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(com.google.gson.stream.c out, T value) throws IOException {
        q<T> chosen = delegate;
        if (value != null && value.getClass() != type
                && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            q<T> runtime = (q<T>) context.a(a_2.a(value.getClass()));
            // The reflective adapter of a subclass loses to a declared type's own adapter.
            if (!(runtime instanceof ReflectiveTypeAdapterFactory.a_2)
                    || delegate instanceof ReflectiveTypeAdapterFactory.a_2) chosen = runtime;
        }
        chosen.a(out, value);
    }
}

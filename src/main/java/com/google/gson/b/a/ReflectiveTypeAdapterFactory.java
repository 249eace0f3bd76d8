/*
 * Builds reflection-based converters for ordinary classes. For a requested type it walks the class
 * and each superclass up to Object. It keeps every field the Excluder allows in at least one
 * direction and resolves that field's generic type. It binds the field under each of its JSON
 * names to a b_2 that reads or writes that one field. The insertion-ordered name-to-b_2 map and an
 * object constructor go into a_2, which creates an instance and fills matching fields when
 * reading, and writes the map's writable fields in order when writing.
 */
package com.google.gson.b.a;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.Primitives;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements r {
    private final com.google.gson.b.c a;
    private final FieldNamingStrategy b;
    private final Excluder c;
    private final d d;

    public ReflectiveTypeAdapterFactory(com.google.gson.b.c constructorConstructor, FieldNamingStrategy fieldNamingPolicy, Excluder excluder, d jsonAdapterFactory) {
        this.a = constructorConstructor;
        this.b = fieldNamingPolicy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field field, boolean serialize) {
        return a(field, serialize, this.c);
    }

    /**
     * A field counts for one direction only when the Excluder rejects neither the field's declared
     * class nor the field itself for that direction; callers ask once with true and once with
     * false.
     */
    static boolean a(Field field, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    private List<String> a(Field field) {
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        if(serializedName == null) {
            return Collections.singletonList(this.b.translateName(field));
        } else {
            String primaryName = serializedName.value();
            String[] alternates = serializedName.alternate();
            if(alternates.length == 0) {
                return Collections.singletonList(primaryName);
            } else {
                List<String> aliases = new ArrayList(alternates.length + 1);
                aliases.add(primaryName);
                for(String alternate : alternates) {
                    aliases.add(alternate);
                }

                return aliases;
            }
        }
    }

    @Override
    public <T> q<T> a(final com.google.gson.e gson, com.google.gson.c.a_2<T> type) {
        final Class<? super T> raw = type.a();
        // Object is assignable from every reference type, interfaces and arrays included, so only
        // primitive classes such as int.class get null here.
        if(!Object.class.isAssignableFrom(raw)) {
            return null;
        } else {
            com.google.gson.b.h constructor = this.a.a(type);
            return new a_2(constructor, this.a(gson, type, raw));
        }
    }

    private b_2 a(final com.google.gson.e context, final Field field, final String name, final com.google.gson.c.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.a());
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        q typeAdapter = null;
        if(annotation != null) {
            typeAdapter = this.d.a(this.a, context, fieldType, annotation);
        }
        // True only when the annotation exists and the factory returned non-null; otherwise the
        // adapter comes from the context by the field's resolved type.
        final boolean isAnnotated = typeAdapter != null;

        if(!isAnnotated) {
            typeAdapter = context.a(fieldType);
        }

        final q adapter = typeAdapter;
        return new b_2(name, serialize, deserialize) {
            @Override
            void a(com.google.gson.stream.c writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // An annotation-chosen adapter is used as is; any other is wrapped, on every
                // write, in a new m built from the context, that adapter and the field's resolved
                // type.
                q t = isAnnotated?adapter:new m(context, adapter, fieldType.b());
                t.a(writer, fieldValue);
            }

            @Override
            void a(com.google.gson.stream.a_2 reader, Object value) throws IllegalAccessException {
                Object fieldValue = adapter.b(reader);
                // A null read into a primitive field is skipped, leaving its default, since
                // Field.set rejects null for a primitive field with IllegalArgumentException.
                if(fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }

            }

            @Override
            public boolean a(Object value) throws IllegalAccessException {
                boolean doSerialize = this.i;
                // A field whose value is the owning object itself is not written, which keeps a
                // self-reference from being written without end.
                return doSerialize && field.get(value) != value;
            }
        };
    }

    private Map<String, b_2> a(com.google.gson.e context, com.google.gson.c.a_2<?> type, Class<?> raw) {
        Map<String, b_2> result = new LinkedHashMap<>();
        // Interfaces declare no instance fields to bind, so they get an empty map.
        if(raw.isInterface()) {
            return result;
        } else {
            // Taken once so the duplicate-name error names the requested type even when the clash
            // comes from a superclass.
            Type declaredType = type.b();

            // walk up the class hierarchy, resolving the generic type of each superclass
            for(com.google.gson.c.a_2 typeToken = type; raw != Object.class; raw = typeToken.a()) {
                // getDeclaredFields gives only this class's own fields, private ones included, and
                // setAccessible below lets them be read and set; inherited fields are bound when
                // the walk reaches their declaring class.
                for(Field field : raw.getDeclaredFields()) {
                    boolean serialize = this.a(field, true);
                    boolean deserialize = this.a(field, false);
                    if(serialize || deserialize) {
                        field.setAccessible(true);
                        // Type variables are resolved against the current token, so a field T
                        // value in Box<T>, reached through Box<String>, is bound as String.
                        Type fieldType = $Gson$Types.resolve(typeToken.b(), raw, field.getGenericType());
                        List<String> fieldNames = this.a(field);
                        b_2 previous = null;
                        for(int index = 0; index < fieldNames.size(); ++index) {
                            String name = fieldNames.get(index);
                            if(index != 0) {
                                // After the primary name, entries are put with serialize false, so
                                // alternates are only read and writing emits just the primary
                                // name.
                                serialize = false;
                            }

                            // put returns the entry this name already had, if any; previous keeps
                            // the first such clash across this field's names.
                            b_2 replaced = result.put(name, this.a(context, field, name, com.google.gson.c.a_2.a(fieldType), serialize, deserialize));
                            if(previous == null) {
                                previous = replaced;
                            }
                        }

                        if(previous != null) {
                            // A name already taken by a field of this class, of a subclass walked
                            // earlier, or by another name of the same field aborts building the
                            // whole map.
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.h);
                        }
                    }
                }

                // The next superclass is resolved against the current token, so for IntBox extends
                // Box<Integer> the walk continues with Box<Integer> and Box's fields resolve T to
                // Integer.
                typeToken = com.google.gson.c.a_2.a($Gson$Types.resolve(typeToken.b(), raw, raw.getGenericSuperclass()));
            }

            return result;
        }
    }

    /**
     * One instance per JSON name; i and j say whether that name may be written and read, and the
     * abstract methods write the field, read into it, and decide whether to write.
     */
    static abstract class b_2 {
        final String h;
        final boolean i;
        final boolean j;

        protected b_2(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }

        abstract void a(com.google.gson.stream.c writer, Object value) throws IOException, IllegalAccessException;

        abstract void a(com.google.gson.stream.a_2 reader, Object value) throws IllegalAccessException;

        abstract boolean a(Object value) throws IllegalAccessException;
    }

    /**
     * Map order sets output order: subclass fields first, then each superclass in turn, as the
     * walk inserted them.
     */
    public static final class a_2<T> extends q<T> {
        private final com.google.gson.b.h<T> a;
        private final Map<String, b_2> b;

        a_2(com.google.gson.b.h<T> objectConstructor, Map<String, b_2> boundFields) {
            this.a = objectConstructor;
            this.b = boundFields;
        }

        @Override
        public T b(com.google.gson.stream.a_2 in) {
            if(in.f() == JsonToken.NULL) {
                in.j();
                return null;
            } else {
                T instance = this.a.a();

                try {
                    in.c();

                    while(in.e()) {
                        String name = in.g();
                        b_2 field = this.b.get(name);
                        // Unknown names, and names whose field is not read, go to in.n() instead,
                        // so extra JSON members do not stop reading.
                        if(field != null && field.j) {
                            field.a(in, instance);
                        } else {
                            in.n();
                        }
                    }
                } catch (IllegalStateException e) {
                    // IllegalStateException from the reader is reported as JsonSyntaxException;
                    // IllegalAccessException is treated as impossible because every bound field
                    // was made accessible.
                    throw new JsonSyntaxException(e);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }

                in.d();
                return instance;
            }
        }

        @Override
        public void a(com.google.gson.stream.c out, T value) throws IOException {
            if(value == null) {
                out.f();
            } else {
                out.d();
                try {
                    for (b_2 boundField : this.b.values()) {
                        // Alternate names, fields not meant for writing, and a field holding the
                        // object itself return false here and are left out.
                        if (boundField.a(value)) {
                            out.a(boundField.h);
                            boundField.a(out, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                out.e();
            }
        }
    }
}

/*
 * Exercises Gson adapters one at a time: the reflective field binder, the java.sql Date and Time
 * adapters, and TreeTypeAdapter. The helpers build an adapter for a class. write then turns a
 * value into JSON text through a StringWriter, and read parses JSON text from a StringReader, so
 * each test compares exact strings. The reflective tests cover name binding, transient fields,
 * skipping unknown fields and rejecting a duplicate name. The date tests set the default locale to
 * US first. The tree tests cover falling back to a delegate and keeping JSON null away from the
 * deserializer.
 */
package com.google.gson.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Excluder;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.a_2;
import com.google.gson.stream.c;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Date;
import java.sql.Time;
import java.util.Locale;

public class GsonAdaptersTest {
    static class Wallpaper {
        @SerializedName(value = "title", alternate = {"name", "label"})
        String title;
        /**
         * Transient with a nonzero default, so the test can see that reading neither sets it from
         * JSON nor writes it out: a freshly read instance keeps 7.
         */
        transient int secret = 7;
        Integer views;
    }

    /**
     * Both fields claim the JSON name title, which the reflective factory refuses when it builds
     * the adapter.
     */
    static class TwoTitles {
        @SerializedName("title")
        String first;
        @SerializedName("title")
        String second;
    }

    private final ReflectiveTypeAdapterFactory reflective = new ReflectiveTypeAdapterFactory(new com.google.gson.b.c(),
            FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, new d());

    /**
     * Returns the exact text produced by the adapter's a method, so a test can compare the whole
     * JSON string.
     */
    private static <T> String write(q<T> adapter, T value) throws IOException {
        StringWriter out = new StringWriter();
        adapter.a(new c(out), value);
        return out.toString();
    }

    private static <T> T read(q<T> adapter, String json) {
        return adapter.b(new a_2(new StringReader(json)));
    }

    @SuppressWarnings("unchecked")
    private static <T> q<T> adapter(Class<T> type, r... factories) {
        return (q<T>) new com.google.gson.e(new Gson(), factories).a(com.google.gson.c.a_2.a(type));
    }

    /** The reflective factory as Gson uses it: after the built-in adapters, so fields get those. */
    @SuppressWarnings("unchecked")
    private <T> q<T> reflective(Class<T> type) {
        return (q<T>) reflective.a(new com.google.gson.e(new Gson()), com.google.gson.c.a_2.a(type));
    }

    /** A factory that gives a TreeTypeAdapter for String with the given serializer and deserializer. */
    private static r tree(com.google.gson.o<String> serializer, com.google.gson.i<String> deserializer) {
        return new r() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> q<T> a(com.google.gson.e gson, com.google.gson.c.a_2<T> type) {
                // Answers only for String; returning null leaves every other type to other
                // factories. Passing this as the factory to skip means that the delegate
                // TreeTypeAdapter falls back to can never be this same adapter.
                return type.a() == String.class ? (q<T>) new TreeTypeAdapter<>(serializer, deserializer, gson,
                        (com.google.gson.c.a_2<String>) type, this) : null;
            }
        };
    }

    /** Primary name written, any name read, excluded field untouched, null read as null. */
    @Test
    public void reflectiveAdapterBindsNamesAndSkipsExcludedFields() throws IOException {
        q<Wallpaper> adapter = reflective(Wallpaper.class);
        Wallpaper lake = new Wallpaper();
        lake.title = "Lake";
        lake.secret = 1;
        lake.views = 12;
        // secret is absent because it is transient, and the fields come out in their declared
        // order.
        assertEquals("{\"title\":\"Lake\",\"views\":12}", write(adapter, lake));

        // label reaches title through the alternate names; the secret in the input is ignored, and
        // unknown is skipped along with its array value without an error.
        Wallpaper read = read(adapter, "{\"label\":\"Dune\",\"secret\":3,\"unknown\":[1],\"views\":4}");
        assertEquals("Dune", read.title);
        assertEquals(7, read.secret);
        assertEquals(Integer.valueOf(4), read.views);
        assertNull(read(adapter, "null"));
    }

    @Test
    public void oneJsonNameDeclaredTwiceFails() {
        // The duplicate name is caught when the adapter is built, before any JSON is read.
        assertThrows(IllegalArgumentException.class, () -> reflective(TwoTitles.class));
    }

    /** java.sql.Date as "MMM d, yyyy" and java.sql.Time as "hh:mm:ss a", nulls kept. */
    @Test
    public void sqlDateAndTimeAdaptersWriteAndReadBack() throws IOException {
        // MMM and a depend on the default locale, so US is set to keep Jan and PM stable.
        Locale.setDefault(Locale.US);
        q<Date> dates = adapter(Date.class, SqlDateTypeAdapter.FACTORY);
        q<Time> times = adapter(Time.class, TimeTypeAdapter.FACTORY);

        // 2020-01-05 formats as Jan 5, 2020: MMM gives Jan, and d gives 5 with no leading zero.
        assertEquals("\"Jan 5, 2020\"", write(dates, Date.valueOf("2020-01-05")));
        assertEquals(Date.valueOf("2020-01-05"), read(dates, "\"Jan 5, 2020\""));
        // 15:07:09 becomes 03:07:09 PM: hh is the zero-padded 12-hour clock, and a adds the
        // marker.
        assertEquals("\"03:07:09 PM\"", write(times, Time.valueOf("15:07:09")));
        assertEquals(Time.valueOf("15:07:09"), read(times, "\"03:07:09 PM\""));
        // A null value is written as the bare JSON literal null, not as a quoted string.
        assertEquals("null", write(dates, null));
        assertNull(read(times, "null"));
    }

    @Test
    public void unparseableDateOrTimeIsSyntaxError() {
        Locale.setDefault(Locale.US);
        // ISO text does not match MMM d, yyyy, so the parse fails and the error surfaces as
        // JsonSyntaxException.
        assertThrows(JsonSyntaxException.class,
                () -> read(adapter(Date.class, SqlDateTypeAdapter.FACTORY), "\"2020-01-05\""));
        // 15:07 has neither seconds nor an AM/PM marker, so it fails the time pattern as well.
        assertThrows(JsonSyntaxException.class,
                () -> read(adapter(Time.class, TimeTypeAdapter.FACTORY), "\"15:07\""));
    }

    /**
     * Writes "<" + value + ">", so Lake becomes <Lake>.
     */
    private static final com.google.gson.o<String> BRACKETS =
            (value, type, context) -> new com.google.gson.j(new JsonPrimitive("<" + value + ">"));
    /**
     * Strips every < and >, so <Lake> reads back as Lake; brackets inside the text would go too.
     */
    private static final com.google.gson.i<String> UNBRACKET =
            (json, type, context) -> json.element.getAsString().replaceAll("[<>]", "");

    /** The given serializer and deserializer do the work. */
    @Test
    public void treeAdapterUsesSerializerAndDeserializer() throws IOException {
        q<String> adapter = adapter(String.class, tree(BRACKETS, UNBRACKET));
        assertEquals("\"<Lake>\"", write(adapter, "Lake"));
        assertEquals("Lake", read(adapter, "\"<Lake>\""));
        // Had BRACKETS been called for null, the output would be "<null>"; the bare null shows
        // that null is written without it.
        assertEquals("null", write(adapter, null));
    }

    @Test
    public void missingSerializerOrDeserializerFallsBackToDelegate() throws IOException {
        // With no serializer, writing goes to the plain String delegate and gives "Lake"; with no
        // deserializer, reading keeps the brackets in the text.
        assertEquals("\"Lake\"", write(adapter(String.class, tree(null, UNBRACKET)), "Lake"));
        assertEquals("<Lake>", read(adapter(String.class, tree(BRACKETS, null)), "\"<Lake>\""));
    }

    @Test
    public void jsonNullIsNotHandedToDeserializer() {
        q<String> adapter = adapter(String.class, tree(BRACKETS, (json, type, context) -> {
            // Throws if it is ever reached, so the test passes only if JSON null becomes Java null
            // before the deserializer is reached.
            throw new AssertionError("deserializer called for " + json.element);
        }));
        assertNull(read(adapter, "null"));
    }
}

/*
 * Converts java.sql.Date values to and from text in the "MMM d, yyyy" pattern, and the factory
 * offers this converter only for exactly java.sql.Date. Reading and writing share one
 * SimpleDateFormat, so both are synchronized.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends q {
    public static final r FACTORY = new r() {
        @Override
        public <T> q<T> a(com.google.gson.e gson, com.google.gson.c.a_2<T> typeToken) {
            // Compared with ==, so subclasses of java.sql.Date get null.
            return typeToken.a() == Date.class?(q<T>) new SqlDateTypeAdapter():null;
        }
    };
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, hence the synchronized methods;
     * it uses the default locale and time zone, so month names follow them.
     */
    private final DateFormat b = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public void a(com.google.gson.stream.c out, Object value) throws IOException {
        a(out, (Date) value);
    }

    @Override
    public Object b(com.google.gson.stream.a_2 in) {
        return a(in);
    }

    public synchronized Date a(com.google.gson.stream.a_2 in) {
        if(in.f() == JsonToken.NULL) {
            in.j();
            return null;
        } else {
            try {
                // The parsed instant carries over to java.sql.Date as milliseconds; a text that
                // does not fit the pattern becomes JsonSyntaxException.
                java.util.Date parsed = this.b.parse(in.h());
                return new Date(parsed.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    public synchronized void a(com.google.gson.stream.c out, Date value) throws IOException {
        // A null value is handed on as a null string to out.b.
        String dateString = value == null?null:this.b.format(value);
        out.b(dateString);
    }
}

/*
 * Converts java.sql.Time values to and from text in the 12-hour "hh:mm:ss a" pattern, and the
 * factory offers this converter only for exactly java.sql.Time. One shared SimpleDateFormat serves
 * both directions, so the methods are synchronized.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends q {
    public static final r FACTORY = new r() {
        @Override
        public <T> q<T> a(com.google.gson.e gson, com.google.gson.c.a_2<T> typeToken) {
            return typeToken.a() == Time.class?(q<T>) new TimeTypeAdapter():null;
        }
    };
    /**
     * hh is the 12-hour field and a the AM/PM marker, whose text follows the default locale;
     * without the marker a parsed hour could mean either half of the day.
     */
    private final DateFormat b = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public void a(com.google.gson.stream.c out, Object value) throws IOException {
        a(out, (Time) value);
    }

    @Override
    public Object b(com.google.gson.stream.a_2 in) {
        return a(in);
    }

    public synchronized Time a(com.google.gson.stream.a_2 in) {
        if(in.f() == JsonToken.NULL) {
            in.j();
            return null;
        } else {
            try {
                Date parsed = this.b.parse(in.h());
                // Only time-of-day fields are parsed, the result carries over to Time as
                // milliseconds, and ParseException becomes JsonSyntaxException.
                return new Time(parsed.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    public synchronized void a(com.google.gson.stream.c out, Time value) throws IOException {
        // A null value is handed on as a null string to out.b.
        String timeString = value == null?null:this.b.format(value);
        out.b(timeString);
    }
}

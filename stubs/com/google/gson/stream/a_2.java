// Stand-in: Gson's JsonReader under the short names that com/google/gson/b/a calls. Those callers
// declare no IOException: malformed input comes out as JsonSyntaxException, other I/O errors as
// JsonIOException.
package com.google.gson.stream;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;

public class a_2 extends JsonReader {
    private interface Step<T> {
        T run() throws IOException;
    }

    public a_2(Reader in) {
        super(in);
    }

    private static <T> T unchecked(Step<T> step) {
        try {
            return step.run();
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void c() {
        unchecked(() -> { beginObject(); return null; });
    }

    public void d() {
        unchecked(() -> { endObject(); return null; });
    }

    public boolean e() {
        return unchecked(this::hasNext);
    }

    public JsonToken f() {
        return unchecked(this::peek);
    }

    public String g() {
        return unchecked(this::nextName);
    }

    public String h() {
        return unchecked(this::nextString);
    }

    public void j() {
        unchecked(() -> { nextNull(); return null; });
    }

    public void n() {
        unchecked(() -> { skipValue(); return null; });
    }
}

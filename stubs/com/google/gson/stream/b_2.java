// Stand-in: Gson's JsonToken under the short name that com/google/gson/b/a calls.
package com.google.gson.stream;

public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}

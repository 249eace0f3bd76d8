// Stand-in: Gson's FieldNamingStrategy under the short name that com/google/gson/b/a calls.
package com.google.gson;

import java.lang.reflect.Field;

public interface d {
    String a(Field field);
}

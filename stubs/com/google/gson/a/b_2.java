// Stand-in: Gson's @JsonAdapter under the short name that com/google/gson/b/a calls.
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface b_2 {
    /** A q, an r, or an o and/or i class. */
    Class<?> a();
}

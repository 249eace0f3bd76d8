// Stand-in: Gson's @SerializedName under the short name that com/google/gson/b/a calls.
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c {
    /** The name written and read. */
    String a();

    /** Further names accepted when reading. */
    String[] b() default {};
}

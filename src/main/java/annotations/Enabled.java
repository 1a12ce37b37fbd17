/*
 * Runtime-visible annotation holding one boolean that defaults to true.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Enabled {
    boolean value() default true;
}

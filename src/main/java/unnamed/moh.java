package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Compose stability hint carried over from the Kotlin source; documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface moh {
    int parameters() default 0;
}

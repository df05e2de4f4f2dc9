package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Kotlin source-map text carried over from the Kotlin source; documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface SourceDebugInfo {
    String[] value();
}

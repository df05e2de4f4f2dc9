package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that is never null; documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface NonNullRef {}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that may be null; documentation only, like apc. */
@Retention(RetentionPolicy.CLASS)
public @interface CanBeNull {}

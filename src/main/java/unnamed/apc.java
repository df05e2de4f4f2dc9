package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that may be null. Deliberately not a nullability annotation Kotlin reads, so Retrofit results stay platform types. */
@Retention(RetentionPolicy.CLASS)
public @interface apc {}

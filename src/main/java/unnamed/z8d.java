package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class written as a Parcelable by hand; documentation only. */
@Retention(RetentionPolicy.CLASS)
public @interface z8d {}

package unnamed

/**
 * The kotlin.text calls with default arguments that the decompiled Java makes. The library's
 * `$default` members are synthetic, so javac cannot call them; a set mask bit takes the default,
 * as there.
 */
object h0i {
    @JvmStatic
    fun J3(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Int =
        text.indexOf(string, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun Q5(text: String, delimiter: String, missing: String?, mask: Int, marker: Any?): String =
        text.substringAfter(delimiter, if (mask and 2 != 0) text else missing!!)

    @JvmStatic
    fun n3(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    @JvmStatic
    fun b6(text: CharSequence): CharSequence = text.trim()
}

/** Prefix and suffix checks with defaults, as h0i (they live in another part of kotlin.text). */
object c0i {
    @JvmStatic
    fun J2(text: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)

    @JvmStatic
    fun b2(text: String, suffix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.endsWith(suffix, if (mask and 2 != 0) false else ignoreCase)
}

/*
 * Gives Java code Duration.ZERO through a plain static zero(), beside ci9, an interface without
 * members.
 */
package unnamed

import kotlin.time.Duration

/** The receiver of DefaultLayoutValues' getters, which never read it. */
interface ci9

/** Duration.ZERO as the long Java sees; the real getter is mangled. */
object Durations {
    @JvmStatic
    @JvmName("zero")
    fun zero(): Duration = Duration.ZERO
}

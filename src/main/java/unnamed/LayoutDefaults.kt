package unnamed

import kotlin.time.Duration

/** The receiver of DefaultLayoutValues' getters, which never read it. */
interface ci9

/** Duration's companion under its short name: a() is the zero delay, as the long Java sees. */
class jn8 private constructor() {
    companion object b {
        @JvmName("a")
        fun a(): Duration = Duration.ZERO
    }
}

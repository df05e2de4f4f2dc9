package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Compose members under names the Java screens and icons can call; the real ones are mangled.
// @JvmName keeps each plain: Java sees Dp as float, Color as long, Updater as its Composer.

object DpUnit {
    @JvmStatic
    @JvmName("of")
    fun of(value: Float): Dp = Dp(value)
}

object ColorFactory {
    @JvmStatic
    @JvmName("black")
    fun black(): Color = Color.Black

    @JvmStatic
    @JvmName("white")
    fun white(): Color = Color.White

    /** Tells Icon to draw the vector's own colours. */
    @JvmStatic
    @JvmName("unspecified")
    fun unspecified(): Color = Color.Unspecified

    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    @JvmStatic
    @JvmName("primary")
    fun primary(scheme: ColorScheme): Color = scheme.primary
}

/** The app's fixed dark-screen text colours, for panels drawn without a theme lookup. */
object ColorTokens {
    @JvmField
    val palette = Palette()

    class Palette {
        @JvmName("primary")
        fun primary(): Color = Color(0xFF2196F3)

        @JvmName("secondary")
        fun secondary(): Color = Color.White

        @JvmName("onSurfaceVariant")
        fun onSurfaceVariant(): Color = Color(0xFFB0B0B0)
    }
}

/** Updater over the layout node the Java emits (ComposeUiNode, which Kotlin may not name here). */
object NodeUpdater {
    @JvmStatic
    @JvmName("of")
    fun <T> of(composer: Composer): Updater<T> = Updater(composer)

    @JvmStatic
    @JvmName("set")
    fun <T, V> set(updater: Updater<T>, value: V, block: T.(V) -> Unit) {
        updater.set(value, block)
    }
}

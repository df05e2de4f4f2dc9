/*
 * Appends size, height, width or uniform padding to a given Modifier for Java screens. Each
 * returns a new chain and leaves its argument as it was, so callers must keep the returned value.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The layout modifiers the Java screens call; the real ones are mangled. @JvmName keeps each
 * plain, with Dp as the float it wraps.
 */
object LayoutModifiers {
    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("width")
    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /**
     * Order matters: padding of 24 dp followed by size(150) makes a 198 dp box around 150 dp of
     * content.
     */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}

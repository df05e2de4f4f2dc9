package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Layout members under the short names the decompiled Java calls; the real ones are mangled or
// synthetic. @JvmName keeps each plain, with Dp as the float it wraps.

/** SizeKt: w = size, i = height, B = width, f = fillMaxWidth with its default mask. */
object c0 {
    @JvmStatic
    @JvmName("w")
    fun w(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("B")
    fun B(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** Bit 0 of [mask] set means the default fraction, the full width. */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
}

/** PaddingKt: k = padding on all sides. */
object y {
    @JvmStatic
    @JvmName("k")
    fun k(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}

/** Arrangement: r = Top, f = Center, p = Start. */
class c private constructor() {
    fun r(): Arrangement.Vertical = Arrangement.Top
    fun f(): Arrangement.HorizontalOrVertical = Arrangement.Center
    fun p(): Arrangement.Horizontal = Arrangement.Start

    companion object {
        @JvmField
        val a = c()
    }
}

/*
 * Lets Java draw a material3 Icon by calling IconKt.Icon, which forwards the image, description,
 * modifier and tint unchanged.
 */
@file:JvmName("IconKt")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon under a name Java can call (the real one is mangled), same parameters and defaults. */
@Composable
@JvmName("Icon")
fun JavaIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier, tint)
}

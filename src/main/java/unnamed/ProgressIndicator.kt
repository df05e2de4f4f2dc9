/*
 * Exposes material3's indeterminate CircularProgressIndicator to Java under the plain name
 * CircularProgressIndicator, with the same parameters and defaults.
 */
@file:JvmName("ProgressIndicatorKt")

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/** material3's indeterminate CircularProgressIndicator under a name Java can call, same defaults. */
@Composable
@JvmName("CircularProgressIndicator")
fun JavaCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    // Arguments pass by position in the material3 overload's own order and are not changed, so a
    // Java call draws what the Kotlin call would.
    CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
}

/*
 * Lazily builds a sharp-style summary document icon as a vector on a 24 by 24 grid and caches it
 * in a static field, so the path code runs only on the first call. The outline is a page with a
 * cut top-right corner. It holds three round dots down its left side and a filled triangle in the
 * corner.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSummarize.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Summarize.kt\nandroidx/compose/material/icons/sharp/SummarizeKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,67:1\n212#2,12:68\n233#2,18:81\n253#2:118\n174#3:80\n705#4,2:99\n717#4,2:101\n719#4,11:107\n72#5,4:103\n*S KotlinDebug\n*F\n+ 1 Summarize.kt\nandroidx/compose/material/icons/sharp/SummarizeKt\n*L\n29#1:68,12\n30#1:81,18\n30#1:118\n29#1:80\n30#1:99,2\n30#1:101,2\n30#1:107,11\n30#1:103,4\n*E\n")
public final class SummarizeKt {
    @apc
    public static ImageVector cachedIcon;

    // Builds the 24x24 "Sharp.Summarize" vector once and reuses it afterwards.
    @qkc
    public static final ImageVector getSummarizeIcon(@qkc Icons.Sharp theme) {
        // Every call after the first returns the stored vector at once.
        if (cachedIcon != null) {
            return cachedIcon;
        }
        // The icon is given a size of 24 dp by 24 dp with a 24 by 24 viewport, so the path
        // coordinates below are in 24-unit space.
        ImageVector.Builder builder = ImageVectors.builder("Sharp.Summarize", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = ImageVectors.solidColor(ColorFactory.black());
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = ImageVectors.bevelJoin();
        PathBuilder path = new PathBuilder();
        // Outer page: from (15,3) left to (3,3), down 18 to (3,21), right 18 to (21,21), up to
        // (21,9), then diagonally back to (15,3).
        path.moveTo(15.0F, 3.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineToRelative(18.0F);
        path.horizontalLineToRelative(18.0F);
        path.verticalLineTo(9.0F);
        path.lineTo(15.0F, 3.0F);
        path.close();
        // First dot: starting at (8,17), the curves pass through (7,16), (8,15) and (9,16) before
        // returning, tracing a circle of radius 1 about (8,16). The next two blocks repeat this
        // about (8,12) and (8,8).
        path.moveTo(8.0F, 17.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveTo(8.55F, 17.0F, 8.0F, 17.0F);
        path.close();
        path.moveTo(8.0F, 13.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveTo(8.55F, 13.0F, 8.0F, 13.0F);
        path.close();
        path.moveTo(8.0F, 9.0F);
        path.curveTo(7.45F, 9.0F, 7.0F, 8.55F, 7.0F, 8.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveTo(8.55F, 9.0F, 8.0F, 9.0F);
        path.close();
        // Corner triangle with points (14,10), (14,4.5) and (19.5,10), sitting inside the cut
        // corner of the page.
        path.moveTo(14.0F, 10.0F);
        path.verticalLineTo(4.5F);
        path.lineToRelative(5.5F, 5.5F);
        path.horizontalLineTo(14.0F);
        path.close();
        ImageVector icon = ImageVectors
                .addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeLineCap, strokeLineJoin, 1.0F)
                .build();
        // The vector is stored before it is returned, so later calls skip the build.
        cachedIcon = icon;
        return icon;
    }
}

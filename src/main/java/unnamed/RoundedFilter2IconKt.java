/*
 * Builds a 24 by 24 rounded vector icon on the first call, stores it in cachedIcon, and returns
 * the cached vector on later calls. The shape is four closed subpaths added together as one filled
 * path. They are an L-shaped band along the left and bottom, an outer and an inner rounded square
 * that together form a frame, and a glyph drawn inside that frame.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nFilter2.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Filter2.kt\nandroidx/compose/material/icons/rounded/Filter2Kt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,89:1\n212#2,12:90\n233#2,18:103\n253#2:140\n174#3:102\n705#4,2:121\n717#4,2:123\n719#4,11:129\n72#5,4:125\n*S KotlinDebug\n*F\n+ 1 Filter2.kt\nandroidx/compose/material/icons/rounded/Filter2Kt\n*L\n29#1:90,12\n30#1:103,18\n30#1:140\n29#1:102\n30#1:121,2\n30#1:123,2\n30#1:129,11\n30#1:125,4\n*E\n")
public final class RoundedFilter2IconKt {
    /**
     * Null until the first build. Once set, buildFilter2Icon returns it without rebuilding.
     */
    @Nullable
    public static ImageVector cachedIcon;

    @NotNull
    public static final ImageVector buildFilter2Icon(@NotNull Icons.Rounded rounded) {
        // The vector is built once and reused afterwards
        if (cachedIcon != null) {
            ImageVector cached = cachedIcon;
            return cached;
        } else {
            // The icon is 24 dp square over a 24 by 24 viewport, so one path unit is one dp. Tint
            // color and blend mode keep their defaults.
            ImageVector.Builder builder = ImageVectors.builder(
                    "Rounded.Filter2", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0F, 24.0F
            );
            PathBuilder pathBuilder = new PathBuilder();
            // Traced: from (2,5) the curve reaches (1,6) and the line runs down to (1,21). It then
            // curves to (3,23), runs across to (18,23), turns to (18,21) and back to (4,21), and
            // goes up to (3,6) and back to (2,5), giving a band 2 units wide.
            pathBuilder.moveTo(2.0F, 5.0F);
            pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            pathBuilder.verticalLineToRelative(15.0F);
            pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.horizontalLineToRelative(15.0F);
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            pathBuilder.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            pathBuilder.lineTo(4.0F, 21.0F);
            pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            pathBuilder.lineTo(3.0F, 6.0F);
            pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            pathBuilder.close();
            // Outer rounded square spanning x 5 to 23 and y 1 to 19. It is wound the opposite way
            // to the inner square at (7,3) to (21,17), so under the default nonzero fill the inner
            // area cancels out, leaving a frame 2 units thick.
            pathBuilder.moveTo(21.0F, 1.0F);
            pathBuilder.lineTo(7.0F, 1.0F);
            pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            pathBuilder.verticalLineToRelative(14.0F);
            pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.horizontalLineToRelative(14.0F);
            pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.lineTo(23.0F, 3.0F);
            pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            pathBuilder.close();
            pathBuilder.moveTo(20.0F, 17.0F);
            pathBuilder.lineTo(8.0F, 17.0F);
            pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            pathBuilder.lineTo(7.0F, 4.0F);
            pathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            pathBuilder.horizontalLineToRelative(12.0F);
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            pathBuilder.verticalLineToRelative(12.0F);
            pathBuilder.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            pathBuilder.close();
            // Glyph traced from (16,13): left to (13,13), up to (13,11), right to (15,11), round
            // to (17,9), up to (17,7), round to (15,5), left to (12,5), and through (11,6) to
            // (12,7). It continues through (15,7), (15,9) and (13,9), round to (11,11), down to
            // (11,14), round to (12,15), across to (16,15), and through (17,14) back to (16,13),
            // spanning x 11 to 17 and y 5 to 15.
            pathBuilder.moveTo(16.0F, 13.0F);
            pathBuilder.horizontalLineToRelative(-3.0F);
            pathBuilder.verticalLineToRelative(-2.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.lineTo(17.0F, 7.0F);
            pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            pathBuilder.horizontalLineToRelative(-3.0F);
            pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            pathBuilder.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            pathBuilder.horizontalLineToRelative(3.0F);
            pathBuilder.verticalLineToRelative(2.0F);
            pathBuilder.horizontalLineToRelative(-2.0F);
            pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            pathBuilder.verticalLineToRelative(3.0F);
            pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            pathBuilder.horizontalLineToRelative(4.0F);
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            pathBuilder.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            pathBuilder.close();
            // The path is filled black with no stroke. Trim start, end and offset keep their
            // defaults.
            ImageVector icon = ImageVectors.addPath(
                    builder, pathBuilder.getNodes(), VectorKt.getDefaultFillType(), "",
                    ImageVectors.solidColor(ColorFactory.black()), 1.0F,
                    null, 1.0F, 1.0F,
                    VectorKt.getDefaultStrokeLineCap(),
                    ImageVectors.bevelJoin(), 1.0F
            ).build();
            // Stored only after the whole vector is built, so a failure during building leaves the
            // cache null and the next call tries again.
            cachedIcon = icon;
            return icon;
        }
    }
}

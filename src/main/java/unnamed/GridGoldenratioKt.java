/*
 * Builds a 24 by 24 outlined grid icon from path commands on the first call, then stores it in a
 * static field, so every later call returns the same ImageVector. The Icons.Outlined argument is
 * never read and only ties the function to that receiver type. The icon is filled black, with the
 * default fill type and stroke cap and a bevel join. It is one path made of an outer outline and a
 * small inner square.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nGridGoldenratio.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GridGoldenratio.kt\nandroidx/compose/material/icons/outlined/GridGoldenratioKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,73:1\n212#2,12:74\n233#2,18:87\n253#2:124\n174#3:86\n705#4,2:105\n717#4,2:107\n719#4,11:113\n72#5,4:109\n*S KotlinDebug\n*F\n+ 1 GridGoldenratio.kt\nandroidx/compose/material/icons/outlined/GridGoldenratioKt\n*L\n29#1:74,12\n30#1:87,18\n30#1:124\n29#1:86\n30#1:105,2\n30#1:107,2\n30#1:113,11\n30#1:109,4\n*E\n")
public final class GridGoldenratioKt {
   @apc
   public static ImageVector cachedIcon;

   @qkc
   public static final ImageVector a(@qkc Icons.Outlined icons) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
         // Width and height are 24 dp and the viewport is 24 by 24 units, so each path unit maps
         // to 1 dp.
         ImageVector.Builder builder = ImageVectors.builder("Outlined.GridGoldenratio", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0F, 24.0F);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = ImageVectors.solidColor(ColorFactory.black());
         int strokeCap = VectorKt.getDefaultStrokeLineCap();
         int strokeJoin = ImageVectors.bevelJoin();
         PathBuilder path = new PathBuilder();
         // The outline traces a hash shape with 2-unit-wide bars: vertical bars at x 9 to 11 and
         // 13 to 15, and horizontal bars at y 9 to 11 and 13 to 15, each running from 2 to 22.
         // Tracing the first steps: (22,11) up to (22,9), left to (15,9), up to (15,2), left to
         // (13,2), then down to (13,9).
         path.moveTo(22.0F, 11.0F);
         path.verticalLineTo(9.0F);
         path.horizontalLineToRelative(-7.0F);
         path.verticalLineTo(2.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(7.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineTo(2.0F);
         path.horizontalLineTo(9.0F);
         path.verticalLineToRelative(7.0F);
         path.horizontalLineTo(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(7.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineTo(2.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(7.0F);
         path.verticalLineToRelative(7.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-7.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(7.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(-7.0F);
         path.horizontalLineToRelative(7.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(-7.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineTo(22.0F);
         path.close();
         // The second subpath is the square from 11 to 13 on both axes, where the bars cross. It
         // runs in the opposite direction to the outline and lies inside it, so it is cut out of
         // the fill under both the non-zero and even-odd rules.
         path.moveTo(13.0F, 13.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineTo(13.0F);
         path.close();
         ImageVector icon = ImageVectors.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F).build();
         // Stored before returning so the path is built only once. Two calls racing on first use
         // can each build one; the last write is kept and both draw the same shape.
         cachedIcon = icon;
         return icon;
      }
   }
}

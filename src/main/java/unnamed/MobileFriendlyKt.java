/*
 * Builds the two-tone "mobile friendly" icon on the first call and keeps it in a static field, so
 * every later call returns the same ImageVector. The Icons.TwoTone argument is never read. A
 * single black-filled path holds two subpaths: a rounded phone outline whose left side is open in
 * the middle, and a check mark that reaches through that opening. It uses the default fill type
 * and stroke cap, a bevel join, and a 24 by 24 dp size over a 24-unit viewport.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nMobileFriendly.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MobileFriendly.kt\nandroidx/compose/material/icons/twotone/MobileFriendlyKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,63:1\n212#2,12:64\n233#2,18:77\n253#2:114\n174#3:76\n705#4,2:95\n717#4,2:97\n719#4,11:103\n72#5,4:99\n*S KotlinDebug\n*F\n+ 1 MobileFriendly.kt\nandroidx/compose/material/icons/twotone/MobileFriendlyKt\n*L\n29#1:64,12\n30#1:77,18\n30#1:114\n29#1:76\n30#1:95,2\n30#1:97,2\n30#1:103,11\n30#1:99,4\n*E\n")
public final class MobileFriendlyKt {
   @apc
   public static ImageVector cachedIcon;

   @qkc
   public static final ImageVector a(@qkc Icons.TwoTone icons) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
         ImageVector.Builder builder = ImageVectors.builder("TwoTone.MobileFriendly", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0F, 24.0F);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = ImageVectors.solidColor(ColorFactory.black());
         int strokeCap = VectorKt.getDefaultStrokeLineCap();
         int strokeJoin = ImageVectors.bevelJoin();
         PathBuilder path = new PathBuilder();
         // The phone body spans x 7 to 21 and y 1 to 23, with corners rounded by 2-unit curves.
         // The screen opening spans x 9 to 19 and y 4 to 20. The left wall runs only from y 1 to 6
         // and 18 to 23, which leaves the gap the check mark crosses.
         path.moveTo(19.0F, 1.0F);
         path.horizontalLineTo(9.0F);
         path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
         path.verticalLineToRelative(3.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineTo(4.0F);
         path.horizontalLineToRelative(10.0F);
         path.verticalLineToRelative(16.0F);
         path.horizontalLineTo(9.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineTo(7.0F);
         path.verticalLineToRelative(3.0F);
         path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
         path.horizontalLineToRelative(10.0F);
         path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
         path.verticalLineTo(3.0F);
         path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
         path.close();
         // The check mark starts at (7.01,13.47), goes down-left to (4.46,10.92), steps to
         // (3.19,12.19) and (7,16), rises to (14.19,8.81), then comes back by (12.92,7.54). The
         // 1.27-unit diagonal steps set the stroke's thickness.
         path.moveTo(7.01F, 13.47F);
         path.lineToRelative(-2.55F, -2.55F);
         path.lineToRelative(-1.27F, 1.27F);
         path.lineTo(7.0F, 16.0F);
         path.lineToRelative(7.19F, -7.19F);
         path.lineToRelative(-1.27F, -1.27F);
         path.lineToRelative(-5.91F, 5.93F);
         path.close();
         ImageVector icon = ImageVectors.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F).build();
         // Cached so the path is built only once. A call made while another is still building can
         // build its own copy; the last one stored is kept.
         cachedIcon = icon;
         return icon;
      }
   }
}

/*
 * Builds a 24-by-24 filled vector icon named "Filled.MobileOff" from three closed subpaths painted
 * with a solid black brush. It builds the icon on the first call, stores it in a static field and
 * returns the stored object on every later call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nMobileOff.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MobileOff.kt\nandroidx/compose/material/icons/filled/MobileOffKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,63:1\n212#2,12:64\n233#2,18:77\n253#2:114\n174#3:76\n705#4,2:95\n717#4,2:97\n719#4,11:103\n72#5,4:99\n*S KotlinDebug\n*F\n+ 1 MobileOff.kt\nandroidx/compose/material/icons/filled/MobileOffKt\n*L\n29#1:64,12\n30#1:77,18\n30#1:114\n29#1:76\n30#1:95,2\n30#1:97,2\n30#1:103,11\n30#1:99,4\n*E\n")
public final class MobileOffIconKt {

    /**
     * Null until the first call to getMobileOffIcon stores the built icon; it is public, so other
     * code can read it or overwrite it.
     */
    @apc
    public static ImageVector _mobileOff;

    // Builds the icon once and caches it for later calls.
    @qkc
    public static final ImageVector getMobileOffIcon(@qkc Icons.Filled filled) {
        // A non-null cached value skips all path building, so later calls return the same
        // ImageVector object.
        ImageVector cached = _mobileOff;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        // The 24dp width and height match the 24-by-24 viewport, so one path unit maps to one dp.
        ImageVector.Builder builder = ImageVectors.builder("Filled.MobileOff", DpUnit.of(24.0f), DpUnit.of(24.0f), 24.0f, 24.0f);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ImageVectors.solidColor(ColorFactory.black());
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = ImageVectors.bevelJoin();
        PathBuilder path = new PathBuilder();
        // The first subpath ends where it started. The relative curve below runs from (5, 21) to
        // (7, 23); the path then moves right to (17, 23), curves to (18.98, 21.25), steps to
        // (20.70, 22.97) and (21.97, 21.70), and returns to (2.76, 2.49).
        path.moveTo(2.76f, 2.49f);
        path.lineTo(1.49f, 3.76f);
        path.lineTo(5.0f, 7.27f);
        path.verticalLineTo(21.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(10.0f);
        path.curveToRelative(1.02f, 0.0f, 1.85f, -0.77f, 1.98f, -1.75f);
        path.lineToRelative(1.72f, 1.72f);
        path.lineToRelative(1.27f, -1.27f);
        path.lineTo(2.76f, 2.49f);
        path.close();
        // The second subpath is a triangle: (7, 19) up to (7, 9.27), across to (16.73, 19) and
        // back along y = 19.
        path.moveTo(7.0f, 19.0f);
        path.verticalLineTo(9.27f);
        path.lineTo(16.73f, 19.0f);
        path.horizontalLineTo(7.0f);
        path.close();
        // The third subpath runs up from (17, 5) to (17, 14.17), steps to (19, 16.17) and rises to
        // (19, 3). It curves to (17, 1), moves left to (7, 1), curves to (5.13, 2.3), and closes
        // through (7.83, 5) back to (17, 5).
        path.moveTo(17.0f, 5.0f);
        path.verticalLineToRelative(9.17f);
        path.lineToRelative(2.0f, 2.0f);
        path.verticalLineTo(3.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.horizontalLineTo(7.0f);
        path.curveToRelative(-0.85f, 0.0f, -1.58f, 0.54f, -1.87f, 1.3f);
        path.lineTo(7.83f, 5.0f);
        path.horizontalLineTo(17.0f);
        path.close();
        // All three subpaths go into one path with the fill type, black brush, cap and join set
        // above; the builder then produces the finished icon.
        ImageVector icon = ImageVectors.addPath(builder, path.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f).build();
        // The icon is stored before it is returned, so the next call takes the early-return
        // branch.
        _mobileOff = icon;
        icon.getClass();
        return icon;
    }
}

/*
 * Lazily builds a 24 by 24 filled vector icon named Filled.Hotel and caches it in a public static
 * field, returning the cached instance on later calls. On the first call it traces two closed
 * subpaths, a circle and a frame outline, into one path with a black solid fill and stores the
 * built image before returning.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nHotel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Hotel.kt\nandroidx/compose/material/icons/filled/HotelKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,58:1\n212#2,12:59\n233#2,18:72\n253#2:109\n174#3:71\n705#4,2:90\n717#4,2:92\n719#4,11:98\n72#5,4:94\n*S KotlinDebug\n*F\n+ 1 Hotel.kt\nandroidx/compose/material/icons/filled/HotelKt\n*L\n29#1:59,12\n30#1:72,18\n30#1:109\n29#1:71\n30#1:90,2\n30#1:92,2\n30#1:98,11\n30#1:94,4\n*E\n")
/* compiled from: Hotel.kt */
public final class HotelIconKt {
    // Built on first use and cached afterwards
    @Nullable
    public static ImageVector hotelIcon;

    @NotNull
    public static final ImageVector getHotel(@NotNull Icons.Filled filled) {
        // Only a null cache leads to construction; once stored, the same instance is returned.
        ImageVector vectorIcon = HotelIconKt.hotelIcon;
        if (vectorIcon != null) {
            return vectorIcon;
        }
        ImageVector.Builder iconBuilder = ImageVectors.builder("Filled.Hotel", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0f, 24.0f);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ImageVectors.solidColor(ColorFactory.black());
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = ImageVectors.bevelJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Circle of radius 3 centered on (7,10): one explicit quarter curve from (7,13) to
        // (10,10), then three reflective curves that mirror the previous control point to pass
        // through (7,7) and (4,10) and return to (7,13).
        pathBuilder.moveTo(7.0f, 13.0f);
        pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.reflectiveCurveTo(8.66f, 7.0f, 7.0f, 7.0f);
        pathBuilder.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.close();
        // Outline from (19,7) left to (11,7), down to (11,14), left to (3,14), up to (3,5), across
        // to (1,5), down to (1,20), then right to (3,20), up to (3,17), right 18 to (21,17), down
        // to (21,20) and right to (23,20).
        pathBuilder.moveTo(19.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(-8.0f);
        pathBuilder.verticalLineToRelative(7.0f);
        pathBuilder.lineTo(3.0f, 14.0f);
        pathBuilder.lineTo(3.0f, 5.0f);
        pathBuilder.lineTo(1.0f, 5.0f);
        pathBuilder.verticalLineToRelative(15.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.horizontalLineToRelative(18.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        // Up 9 to (23,11), then a relative curve of (-4,-4) ends back at (19,7), rounding the
        // top-right corner with radius 4 before the close.
        pathBuilder.verticalLineToRelative(-9.0f);
        pathBuilder.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
        pathBuilder.close();
        ImageVector hotel = ImageVectors.addPath(iconBuilder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f).build();
        HotelIconKt.hotelIcon = hotel;
        return hotel;
    }
}

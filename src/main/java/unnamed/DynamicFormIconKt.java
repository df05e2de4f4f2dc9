/*
 * Lazily builds a 24 by 24 filled vector icon named Filled.DynamicForm and caches it in a public
 * static field. On the first call it sets up a builder, a black solid fill and default stroke
 * settings. It then traces five closed subpaths into one PathBuilder, adds them as a single path,
 * builds the image and stores it before returning. Later calls return the stored instance.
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

@SourceDebugExtension("SMAP\nDynamicForm.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DynamicForm.kt\nandroidx/compose/material/icons/filled/DynamicFormKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,74:1\n212#2,12:75\n233#2,18:88\n253#2:125\n174#3:87\n705#4,2:106\n717#4,2:108\n719#4,11:114\n72#5,4:110\n*S KotlinDebug\n*F\n+ 1 DynamicForm.kt\nandroidx/compose/material/icons/filled/DynamicFormKt\n*L\n29#1:75,12\n30#1:88,18\n30#1:125\n29#1:87\n30#1:106,2\n30#1:108,2\n30#1:114,11\n30#1:110,4\n*E\n")
/* compiled from: DynamicForm.kt */
public final class DynamicFormIconKt {
    // Built on first use and cached afterwards
    @Nullable
    public static ImageVector dynamicFormIcon;

    @NotNull
    public static final ImageVector getDynamicForm(@NotNull Icons.Filled filled) {
        // A non-null cached value skips all path construction, so the drawing below runs only
        // while the field is null.
        ImageVector vectorIcon = DynamicFormIconKt.dynamicFormIcon;
        if (vectorIcon != null) {
            return vectorIcon;
        }
        // Default size and viewport are both 24, so one path unit equals one dp at the default
        // size.
        ImageVector.Builder iconBuilder = ImageVectors.builder("Filled.DynamicForm", DpUnit.of(24.0F), DpUnit.of(24.0F), 24.0f, 24.0f);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = ImageVectors.solidColor(ColorFactory.black());
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = ImageVectors.bevelJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // First subpath: from (17,20) up to (17,11), left to (15,11), up to (15,4), right to
        // (22,4), diagonally to (20,9), right to (22,9), then straight back to the start.
        pathBuilder.moveTo(17.0f, 20.0f);
        pathBuilder.verticalLineToRelative(-9.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.horizontalLineToRelative(7.0f);
        pathBuilder.lineToRelative(-2.0f, 5.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.lineTo(17.0f, 20.0f);
        pathBuilder.close();
        // Box spanning x 2 to 15 and y 13 to 20, with the left corners rounded by radius-2 curves
        // and square right corners.
        pathBuilder.moveTo(15.0f, 13.0f);
        pathBuilder.verticalLineToRelative(7.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.horizontalLineTo(15.0f);
        pathBuilder.close();
        // A 1.5-unit square from (4.75,15.75) to (6.25,17.25), traced in the opposite turning
        // direction to the box, so under the default non-zero fill rule the windings cancel and it
        // stays an unfilled hole, as long as both stay in the same path.
        pathBuilder.moveTo(6.25f, 15.75f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineTo(15.75f);
        pathBuilder.close();
        // Same construction as the lower box, spanning x 2 to 13 and y 4 to 11, followed by its
        // own square hole at (4.75,6.75).
        pathBuilder.moveTo(13.0f, 4.0f);
        pathBuilder.verticalLineToRelative(7.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.horizontalLineTo(13.0f);
        pathBuilder.close();
        pathBuilder.moveTo(6.25f, 6.75f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineTo(6.75f);
        pathBuilder.close();
        ImageVector dynamicForm = ImageVectors.addPath(iconBuilder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f).build();
        DynamicFormIconKt.dynamicFormIcon = dynamicForm;
        return dynamicForm;
    }
}

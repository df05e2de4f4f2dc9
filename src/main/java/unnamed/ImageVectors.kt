/*
 * Wraps ImageVector.Builder so Java icon code can build a vector. builder() starts one, and
 * addPath() adds each path and returns the same builder, so calls chain. solidColor() and
 * bevelJoin() supply the brush and stroke join that addPath takes, and the finished icon comes
 * from the builder's own build().
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector building for the Java icon files. Java cannot call the Builder constructors (all
 * synthetic) nor addPath (mangled); @JvmName gives these plain names, with Dp, Color, PathFillType,
 * StrokeCap and StrokeJoin passed as the float, long and int they wrap.
 */
object ImageVectors {
    /**
     * The builder's other parameters, such as its tint, keep their defaults.
     */
    @JvmStatic
    @JvmName("builder")
    fun builder(name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float) =
        ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight)

    /** One path with no trimming, as every material icon has. */
    @JvmStatic
    @JvmName("addPath")
    fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: PathFillType, name: String,
        fill: Brush?, fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float,
        strokeLineCap: StrokeCap, strokeLineJoin: StrokeJoin, strokeLineMiter: Float,
    ): ImageVector.Builder = builder.addPath(
        pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
        strokeLineCap, strokeLineJoin, strokeLineMiter,
    )

    /**
     * Turns a single colour into the Brush that addPath's fill and stroke take; passing null there
     * instead leaves that part undrawn.
     */
    @JvmStatic
    @JvmName("solidColor")
    fun solidColor(color: Color) = SolidColor(color)

    /** Material icons join their strokes with Bevel, not the vector default Miter. */
    @JvmStatic
    @JvmName("bevelJoin")
    fun bevelJoin(): StrokeJoin = StrokeJoin.Bevel
}

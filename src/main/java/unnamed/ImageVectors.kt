package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector building for the Java icon files. Java cannot call the Builder constructors (all
 * synthetic) nor addPath (mangled); @JvmName gives these plain names, with Dp, Color, PathFillType,
 * StrokeCap and StrokeJoin passed as the float, long and int they wrap.
 */
object ImageVectors {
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

    @JvmStatic
    @JvmName("solidColor")
    fun solidColor(color: Color) = SolidColor(color)

    /** Material icons join their strokes with Bevel, not the vector default Miter. */
    @JvmStatic
    @JvmName("bevelJoin")
    fun bevelJoin(): StrokeJoin = StrokeJoin.Bevel
}

/** PathBuilder under the one-letter names the obfuscated icon files call. */
class jad {
    private val path = PathBuilder()

    fun k(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x: Float, y: Float) { path.lineTo(x, y) }
    fun j(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun g(x: Float) { path.horizontalLineTo(x) }
    fun h(dx: Float) { path.horizontalLineToRelative(dx) }
    fun s(y: Float) { path.verticalLineTo(y) }
    fun t(dy: Float) { path.verticalLineToRelative(dy) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun c() { path.close() }
    fun f(): List<PathNode> = path.nodes
}

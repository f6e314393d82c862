/*
 * Draws a border in one draw pass from the style's stroke width, clamped at zero. When twice that
 * width exceeds limit, the generic outline is drawn straight with the brush. Otherwise drawing
 * goes through a supplied graphics layer, shifted to the bounds' corner, with an InsetBorderDraw
 * built from the same bounds, outline, brush, clamped stroke and clip path.
 */
package app.border

import androidx.compose.foundation.border.BorderLogic
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerKt

public class BorderLayerDraw(
    public val borderLogic: BorderLogic,
    public val limit: Float,
    public val outline: Outline.Generic,
    public val brush: Brush,
    public val layerSupplier: Function0<*>,
    public val bounds: Rect,
    public val layerToken: Long,
    public val clipPath: Path
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val borderStyle = borderLogic.VVUUUUVVV!!
        var strokePx: Float = borderStyle.VUVVUVUUUU
        if (strokePx < 0f) {
            strokePx = 0f
        }
        // Example: width 6 with limit 10 gives 12 > 10, so the outline is drawn directly and no
        // layer is fetched. Width 4 gives 8 and takes the layer path, as does a negative width
        // clamped to 0 whenever limit is zero or more.
        if (2 * strokePx > limit) {
            DrawScope.UVUVVVUUVVVUUV(scope, outline.UVVVUUV, brush, 0.0f, null, null, 0, 60)
        } else {
            val layer = layerSupplier.invoke() as GraphicsLayer
            val impl = layer.UVVVUUV
            if (impl.UVVUVVVVVVUUUV() != 1) {
                impl.VVVUUVVVUVUV(1)
            }
            // The layer is recorded and drawn at the top-left corner of the bounds
            val transform = scope.VUVVVUVVV().UVVVUUV
            val left = bounds.UVVVUUV
            val top = bounds.VVUUUUVVV
            transform.UVVVUUUUU(left, top)
            // The finally block shifts back by the same amounts, so the scope's transform is
            // restored even if either call throws.
            try {
                scope.VUVVU(layerToken, layer, InsetBorderDraw(bounds, outline, brush, strokePx, clipPath))
                GraphicsLayerKt.UVVVUUV(scope, layer)
            } finally {
                scope.VUVVVUVVV().UVVVUUV.UVVVUUUUU(-left, -top)
            }
        }
        return Unit
    }
}

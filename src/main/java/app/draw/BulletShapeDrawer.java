/*
 * Draws a bullet's shape onto an Android canvas with the given paint, starting at x and centred
 * vertically on centerY. The shape comes from createOutline on the span's UVVVUUV, called with the
 * packed size, a layout direction taken from the sign of direction, and the span's UVUUUVU. Each
 * of the three outline kinds is drawn its own way. Generic paths, and rounded rects that fail
 * RoundRectKt.VVUUVUVU, are drawn through a translated canvas between save and restore. Rounded
 * rects that pass that check, and plain rectangles, are drawn in absolute coordinates. All inputs
 * are fixed at construction, and every invoke call draws again.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import app.util.CommonUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Draws the outline of a bullet span's shape onto the canvas. */
public final class BulletShapeDrawer implements Function0 {
    /**
     * Source of the outline factory (UVVVUUV) and of the extra createOutline argument (UVUUUVU).
     */
    public final CustomBulletSpan span;
    /**
     * Packed size value handed unchanged to createOutline.
     */
    public final long size;
    /**
     * Positive values select Ltr and anything else Rtl; in the passing rounded case it also
     * multiplies the width, so its sign sets which side of x the bullet spans.
     */
    public final int direction;
    public final Canvas canvas;
    public final Paint paint;
    public final int x;
    /**
     * Vertical line every branch centres the shape on.
     */
    public final float centerY;

    public BulletShapeDrawer(CustomBulletSpan customBulletSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.span = customBulletSpan;
        this.size = j;
        this.direction = i;
        this.canvas = canvas;
        this.paint = paint;
        this.x = i2;
        this.centerY = f;
    }

    @Override
    public final Object invoke() {
        Paint paint = this.paint;
        Outline outline = this.span.UVVVUUV.createOutline(this.size, this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.span.UVUUUVU);
        float f = this.x;
        float halfHeight;
        if (outline instanceof Outline.Generic) {
            this.canvas.save();
            Rect bounds = ((Outline.Generic) outline).path.getBounds();
            // Shifts the origin so a path of bounds height h starts h/2 above centerY; for example
            // h = 10 and centerY = 50 translate by (x, 45).
            this.canvas.translate(f, this.centerY - (bounds.bottom - bounds.top) / 2.0f);
            AndroidPath path = ((Outline.Generic) outline).path;
            if (path != null) {
                this.canvas.drawPath(path.internalPath, paint);
                this.canvas.restore();
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).roundRect;
            if (RoundRectKt.VVUUVUVU(roundRect)) {
                // upper 32 bits of the packed corner radius
                halfHeight = Float.intBitsToFloat((int) (roundRect.VUUVV >> 32));
                // Edges are traced from x; with x = 10, width 8 and direction -1 the right edge is
                // 10 + 8 * -1 = 2, and height 6 at centerY 20 spans 17 to 23.
                this.canvas.drawRoundRect(f, this.centerY - roundRect.getHeight() / 2.0f, f + (roundRect.getWidth() * ((float) this.direction)), this.centerY + roundRect.getHeight() / 2.0f, halfHeight, halfHeight, paint);
            } else {
                // The rect is turned into a path and drawn at a translated origin instead of
                // through drawRoundRect.
                AndroidPath roundPath = AndroidPath_androidKt.UVVVUUV();
                Path.UUVUVVUVUUUUU(roundPath, roundRect);
                this.canvas.save();
                this.canvas.translate(f, this.centerY - roundRect.getHeight() / 2.0f);
                this.canvas.drawPath(roundPath.internalPath, paint);
                this.canvas.restore();
            }
        } else if (outline instanceof Outline.Rectangle) {
            Rect rect = ((Outline.Rectangle) outline).rect;
            halfHeight = (rect.bottom - rect.top) / 2.0f;
            // Rect height 6 and centerY 20 give halfHeight 3 and a vertical span of 17 to 23; the
            // end edge comes from CommonUtils.directedEnd using the rect's right and left,
            // direction and x.
            this.canvas.drawRect(f, this.centerY - halfHeight, CommonUtils.directedEnd(rect.right, rect.left, this.direction, f), this.centerY + halfHeight, paint);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Function0 requires a return value, and Kotlin Unit stands for "no result".
        return Unit.INSTANCE;
    }
}

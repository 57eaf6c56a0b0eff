// Stand-in for the barcode scanner library's ViewFinderView (me.dm7 barcodescanner core): no camera here; it
// draws the framing rectangle over the preview area, dimming what lies outside it.
package main.java.me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ViewFinderView extends View {
    private final Paint mask = new Paint();
    private final Paint border = new Paint();
    private final Rect frame = new Rect();

    public ViewFinderView(Context context) {
        super(context);
        mask.setColor(0x99000000);
        border.setColor(0xFF00FF00);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** The framing rectangle: a centred square of 5/8 of the smaller side. */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, f.top, mask);
        canvas.drawRect(0, f.top, f.left, f.bottom, mask);
        canvas.drawRect(f.right, f.top, w, f.bottom, mask);
        canvas.drawRect(0, f.bottom, w, h, mask);
        canvas.drawRect(f, border);
    }
}

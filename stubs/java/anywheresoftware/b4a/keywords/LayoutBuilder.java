// Stand-in for the B4A Core library's LayoutBuilder: the designer script helpers (auto-scale of views and text
// relative to the 320x480 dip reference screen, orientation, screen size in inches).
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    /** A view of a loaded layout as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    /** Implemented by the text views: text size in sp. */
    public interface DesignerTextSizeMethod {
        float getTextSize();
        void setTextSize(float size);
    }

    private static DisplayMetrics metrics() {
        Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
        return r.getDisplayMetrics();
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** 1 + rate * (diagonal of the screen in dip / diagonal of 320x480 - 1). */
    public static double getScale() {
        DisplayMetrics m = metrics();
        double w = m.widthPixels / m.density, h = m.heightPixels / m.density;
        double approx = Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480);
        return 1 + scaleRate * (approx - 1);
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double s = getScale();
        if (s == 1) return;
        for (ViewWrapperAndAnchor v : views.values()) scale(v, s);
    }

    public static void scaleView(ViewWrapperAndAnchor v) {
        double s = getScale();
        if (s != 1) scale(v, s);
    }

    private static void scale(ViewWrapperAndAnchor v, double s) {
        if (v == null || v.vw == null) return;
        ViewWrapper<?> w = v.vw;
        w.setLeft((int) Math.round(w.getLeft() * s));
        w.setTop((int) Math.round(w.getTop() * s));
        if (w.getWidth() > 0) w.setWidth((int) Math.round(w.getWidth() * s));
        if (w.getHeight() > 0) w.setHeight((int) Math.round(w.getHeight() * s));
        if (w instanceof DesignerTextSizeMethod) {
            DesignerTextSizeMethod t = (DesignerTextSizeMethod) w;
            t.setTextSize((float) (t.getTextSize() * s));
        }
    }

    public static boolean isPortrait() {
        DisplayMetrics m = metrics();
        return m.heightPixels >= m.widthPixels;
    }

    /** The screen diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics m = metrics();
        double w = m.widthPixels / m.xdpi, h = m.heightPixels / m.ydpi;
        return Math.sqrt(w * w + h * h);
    }
}

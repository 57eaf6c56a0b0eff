// Stand-in for the B4A Core library's ScrollViewWrapper: a vertical ScrollView holding one panel (a BALayout)
// as wide as the scroll view and as high as set (Panel.Height), which scrolls inside it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The inner panel: measured at the width and height of its own layout params. */
    static class InnerPanel extends BALayout {
        InnerPanel(Context c) { super(c); }
        @Override
        protected void onMeasure(int ws, int hs) {
            super.onMeasure(ws, hs);
            ViewGroup.LayoutParams lp = getLayoutParams();
            int w = lp != null && lp.width >= 0 ? lp.width : getMeasuredWidth();
            int h = lp != null && lp.height >= 0 ? lp.height : getMeasuredHeight();
            setMeasuredDimension(w, h);
        }
    }

    @Override
    protected View createView(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.setFillViewport(false);
        sv.addView(new InnerPanel(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return sv;
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    /** The inner panel follows the scroll view's width. */
    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        View inner = getObject().getChildAt(0);
        inner.getLayoutParams().width = width;
        inner.requestLayout();
    }
}

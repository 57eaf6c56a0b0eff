// Stand-in for the B4A Core library's ViewWrapper: base of every view wrapper (position and size in pixels
// through BALayout.LayoutParams, visibility, colour, Click/LongClick events raised on the initialising BA).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Only part of the library's View members is here; Tag, SetLayout, BringToFront, SendToBack and
 * Invalidate, among others, are absent.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Creates the wrapped view; each wrapper overrides it with its own view class. */
    protected View createView(Context context) { return new View(context); }

    @SuppressWarnings("unchecked")
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject) setObject((T) createView(ba.context));
        final View v = getObject();
        if (ba.subExists(eventName + "_click") && !(v instanceof android.widget.AdapterView))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { raise("_click"); }
            });
        if (ba.subExists(eventName + "_longclick") && !(v instanceof android.widget.AdapterView))
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) { raise("_longclick"); return true; }
            });
    }

    /** Raises eventName + suffix on the wrapper's BA with the view as sender, if the module has that sub. */
    protected Object raise(String suffix, Object... args) {
        if (ba == null || eventName == null || LayoutLoader.isLoading()) return null;
        String sub = eventName + suffix;
        if (!ba.subExists(sub)) return null;
        return ba.raiseEvent(getObject(), sub, args);
    }

    private ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
        }
        return lp;
    }

    private void changed() {
        View v = getObject();
        v.setLayoutParams(v.getLayoutParams());
        ViewParent p = v.getParent();
        if (p != null) p.requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }
    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) { ((BALayout.LayoutParams) lp).left = left; changed(); }
        else getObject().offsetLeftAndRight(left - getObject().getLeft());
    }
    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }
    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) { ((BALayout.LayoutParams) lp).top = top; changed(); }
        else getObject().offsetTopAndBottom(top - getObject().getTop());
    }
    public int getWidth() {
        ViewGroup.LayoutParams lp = params();
        return lp.width >= 0 ? lp.width : getObject().getWidth();
    }
    public void setWidth(int width) { params().width = width; changed(); }
    public int getHeight() {
        ViewGroup.LayoutParams lp = params();
        return lp.height >= 0 ? lp.height : getObject().getHeight();
    }
    public void setHeight(int height) { params().height = height; changed(); }

    /** Visible = False hides the view but keeps its place (View.INVISIBLE), as B4A does. */
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void RemoveView() {
        ViewParent p = getObject().getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(getObject());
    }
}

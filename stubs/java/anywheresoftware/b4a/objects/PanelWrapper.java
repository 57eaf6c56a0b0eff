// Stand-in for the B4A Core library's PanelWrapper: a BALayout holding views at absolute positions; loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View createView(Context context) { return new BALayout(context); }

    /** Loads assets/<name>.json into this panel (see LayoutLoader); the panel's size comes from its params. */
    public LayoutValues LoadLayout(String layoutFile, BA ba) {
        return LayoutLoader.load(ba, getObject(), layoutFile);
    }
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
    public void RemoveAllViews() { getObject().removeAllViews(); }
    public void RemoveViewAt(int index) { getObject().removeViewAt(index); }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }
}

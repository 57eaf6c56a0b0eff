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
}

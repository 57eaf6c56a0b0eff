// Stand-in for the B4A Core library's ActivityWrapper: the activity's content BALayout, its layouts, options
// menu items, title and Finish.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() { }

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (ba.activity != null) setObject(findLayout(ba.activity.findViewById(android.R.id.content)));
    }

    /** The BALayout that the activity module passed to setContentView. */
    static BALayout findLayout(View v) {
        if (v instanceof BALayout) return (BALayout) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                BALayout l = findLayout(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    public void reinitializeForShell(BA ba, String eventName) { }

    /** Loads assets/<name>.json into the activity (see LayoutLoader). */
    public LayoutValues LoadLayout(String layoutFile, BA ba) {
        return LayoutLoader.load(ba, getObject(), layoutFile);
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void setTitle(CharSequence title) { ba.activity.setTitle(title); }
    public void Finish() { ba.activity.finish(); }
}

// Stand-in for the B4A Core library's StateListDrawable (Basic4Android): a wrapper over
// android.graphics.drawable.StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
}

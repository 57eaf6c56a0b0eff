// Stand-in for the B4A XUI/Core SwitchWrapper: an androidx.appcompat.widget.SwitchCompat with Checked and
// CheckedChange(Checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchWrapper extends CompoundButtonWrapper<SwitchCompat> {
    @Override
    protected View createView(Context context) { return new SwitchCompat(context); }
}

// Stand-in for the B4A Core library's CompoundButtonWrapper (with RadioButtonWrapper):
// Checked state and the CheckedChange(Checked) event; radio buttons with the same parent form one group.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean isChecked) { checkedChanged(b, isChecked); }
        });
    }

    protected void checkedChanged(CompoundButton b, boolean isChecked) {
        // as B4A's raiseEvent: no view events while the activity is paused (e.g. during Activity_Create)
        if (ba != null && ba.isActivityPaused()) return;
        raise("_checkedchange", isChecked);
    }

    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean checked) { getObject().setChecked(checked); }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected View createView(Context context) { return new RadioButton(context); }

        /** Checking a radio button first unchecks the other radio buttons of its parent, then raises its event. */
        @Override
        protected void checkedChanged(CompoundButton b, boolean isChecked) {
            if (isChecked) uncheckSiblings(b);
            super.checkedChanged(b, isChecked);
        }

        static void uncheckSiblings(View b) {
            ViewParent p = b.getParent();
            if (!(p instanceof ViewGroup)) return;
            ViewGroup g = (ViewGroup) p;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c != b && c instanceof RadioButton && ((RadioButton) c).isChecked()) ((RadioButton) c).setChecked(false);
            }
        }

        /** A radio button created without a wrapper listener (e.g. by ConvertToWrapper) still groups when checked. */
        @Override
        public void setChecked(boolean checked) {
            if (checked) uncheckSiblings(getObject());
            super.setChecked(checked);
        }
    }
}

// Stand-in for the B4A Core library's ButtonWrapper: an android.widget.Button showing its text centred, as set.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected View createView(Context context) {
        Button b = new Button(context);
        b.setAllCaps(false);
        b.setGravity(Gravity.CENTER);
        return b;
    }
}

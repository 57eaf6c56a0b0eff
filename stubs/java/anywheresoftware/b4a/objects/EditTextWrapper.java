// Stand-in for the B4A Core library's EditTextWrapper: a single-line EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected View createView(Context context) {
        EditText e = new EditText(context);
        e.setSingleLine(true);
        return e;
    }
}

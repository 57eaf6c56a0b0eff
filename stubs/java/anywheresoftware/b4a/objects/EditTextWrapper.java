// Stand-in for the B4A Core library's EditTextWrapper: a single-line EditText raising TextChanged(Old, New)
// and EnterPressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NONE = 0, INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT,
            INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER,
            INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
            INPUT_TYPE_PHONE = InputType.TYPE_CLASS_PHONE;

    @Override
    protected View createView(Context context) {
        EditText e = new EditText(context);
        e.setSingleLine(true);
        return e;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText e = getObject();
        if (ba.subExists(eventName + "_textchanged"))
            e.addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { raise("_textchanged", old, s.toString()); }
            });
        if (ba.subExists(eventName + "_enterpressed"))
            e.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return false;
                    if (actionId != EditorInfo.IME_NULL && actionId != EditorInfo.IME_ACTION_DONE
                            && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_GO) return false;
                    raise("_enterpressed");
                    return false;
                }
            });
    }

    public void setHint(String hint) { getObject().setHint(hint); }
    public String getHint() { CharSequence h = getObject().getHint(); return h == null ? "" : h.toString(); }
    public void setInputType(int type) { getObject().setInputType(type); }
    public int getInputType() { return getObject().getInputType(); }
    public void setPasswordMode(boolean password) {
        EditText e = getObject();
        int cls = e.getInputType() & InputType.TYPE_MASK_CLASS;
        if (cls == 0) cls = InputType.TYPE_CLASS_TEXT;
        e.setInputType(password ? cls | (cls == InputType.TYPE_CLASS_NUMBER ? InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD) : cls);
    }
    public void SelectAll() { getObject().selectAll(); }
}

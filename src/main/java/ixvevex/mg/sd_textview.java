/*
 * Wraps a single-line Android EditText as a designer custom view. _initialize binds the BA
 * context, callback and event name, and _designercreateview later builds the field inside the base
 * panel. _settext and _gettext then write and read that field, so they need _designercreateview to
 * have run first, because _txt stays null until then. No events are raised from this class.
 */
package ixvevex.mg;

import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Custom view: a one-line editable text field filling its base panel; the designer text is its hint.
 */
public class sd_textview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA on first use and fills the static sub table once, shared by all
     * instances; every call then raises class_globals, which resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixvevex.mg.sd_textview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public EditText _txt = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = null;
_mbase = new PanelWrapper();
_txt = null;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// class_globals resets _mcallback and _meventname, so they are stored only after it has run.
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/** Puts the text field in the base panel, with the designer label's text as hint. */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
if (_base instanceof PanelWrapper) {
_mbase = (PanelWrapper) _base;
} else {
_mbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _base);}
ViewGroup _parent = _mbase.getObject();
_txt = new EditText(_parent.getContext());
_txt.setSingleLine(true);
if (_lbl != null && _lbl.IsInitialized()) {
_txt.setHint(_lbl.getText());
// Copies the label's size in pixels, so the field's text matches the designer label at any
// density.
_txt.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, _lbl.getObject().getTextSize());
}
// Offset 0,0 with MATCH_PARENT both ways makes the field cover the whole base panel.
_parent.addView(_txt, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
public String  _settext(String _value) throws Exception{
_txt.setText(_value);
return "";
}
public String  _gettext() throws Exception{
return _txt.getText().toString();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

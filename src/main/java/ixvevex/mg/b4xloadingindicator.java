/*
 * Draws a loading indicator of five dots centred in a base panel and animates it. A 150 ms timer
 * advances one index through the dots, and each redraw makes that dot full opacity and enlarged
 * while the others stay faded. _initialize must run first so the timer exists. _designercreateview
 * must run before the timer ticks, because the dot array is empty until it does.
 */
package ixvevex.mg;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Custom view: a row of dots in the middle of the base panel; while shown, a timer moves the bright
 * dot along the row.
 */
public class b4xloadingindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixvevex.mg.b4xloadingindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, so _class_globals resets all fields, including a fresh empty dot
        // array.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
public View[] _dots = null;
public int _index = 0;
public int _clr = 0;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = null;
_mbase = new PanelWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_dots = new View[5];
_index = 0;
_clr = 0xFF1565C0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
// The timer's event prefix "tmr" routes each tick to _tmr_tick. With 5 dots, a full cycle takes 5
// × 150 = 750 ms.
_tmr.Initialize(ba,"tmr",(long) (150));
return "";
}
/** Draws the dots in the base panel and starts the animation if the panel is visible. */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
if (_base instanceof PanelWrapper) {
_mbase = (PanelWrapper) _base;
} else {
_mbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _base);}
ViewGroup _parent = _mbase.getObject();
float _d = _parent.getResources().getDisplayMetrics().density;
LinearLayout _row = new LinearLayout(_parent.getContext());
_row.setOrientation(LinearLayout.HORIZONTAL);
_row.setGravity(Gravity.CENTER);
for (int _i = 0; _i < _dots.length; _i++) {
View _dot = new View(_parent.getContext());
GradientDrawable _bg = new GradientDrawable();
_bg.setShape(GradientDrawable.OVAL);
_bg.setColor(_clr);
_dot.setBackground(_bg);
// Each dot is 10 dp with 4 dp on both sides. At density 2 that is 20 px dots in 36 px slots, so
// the row is 180 px wide.
LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams((int) (10 * _d), (int) (10 * _d));
_lp.leftMargin = _lp.rightMargin = (int) (4 * _d);
_row.addView(_dot, _lp);
_dots[_i] = _dot;
}
_parent.addView(_row, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
_draw();
// A panel that starts hidden keeps the timer off until _show.
_tmr.setEnabled(_mbase.getVisible());
return "";
}
public String  _show() throws Exception{
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _hide() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _tmr_tick() throws Exception{
// Wraps the index back to the start, for example (4 + 1) % 5 = 0.
_index = (_index + 1) % _dots.length;
_draw();
return "";
}
/** The dot at _index is opaque and full size, the others faded and smaller. */
private void _draw() {
for (int _i = 0; _i < _dots.length; _i++) {
boolean _on = _i == _index;
_dots[_i].setAlpha(_on ? 1f : 0.3f);
// Scaling is a drawing transform: a 10 dp dot shows as 13 dp without moving its neighbours, and
// the 1.5 dp overhang fits inside the 4 dp margin.
_dots[_i].setScaleX(_on ? 1.3f : 1f);
_dots[_i].setScaleY(_on ? 1.3f : 1f);
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds a bottom tab bar inside a designer base panel and reports taps to the callback module.
 * _designercreateview creates a horizontal row of five frames, each stacking an icon TextView over
 * a word TextView and starting GONE. _settabtexticon fills a frame and makes it visible; with zero
 * width and weight 1, the visible frames split the row evenly. The arrays _tabs, _icons, _words
 * and _badges share a 0-based index, while the public methods and the click handler take the tab
 * number 1 to 5. _tab_click keeps the highlighted tab in _selected, where 0 means none.
 */
package ixvevex.mg;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Custom view: a row of up to 5 tabs (a FontAwesome icon over a word) at the bottom of a screen. A tab
 * shows once it has a text; shown tabs share the width. A tap on tab N raises <EventName>_TabNClick on
 * the callback module. A tab may carry a small coloured badge with a number.
 */
public class wobblemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixvevex.mg.wobblemenu");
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
/**
 * The BA given to _initialize; tap events are looked up and raised on it.
 */
public BA _callbackba = null;
public PanelWrapper _mbase = null;
public LinearLayout _row = null;
public FrameLayout[] _tabs = null;
public TextView[] _icons = null;
public TextView[] _words = null;
public TextView[] _badges = null;
public int _selected = 0;
public int _backcolor = 0;
public int _selectedcolor = 0;
public int _textcolor = 0;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = null;
_mbase = new PanelWrapper();
// Five null slots until _designercreateview fills them; the setters check for null and return
// quietly before that.
_tabs = new FrameLayout[5];
_icons = new TextView[5];
_words = new TextView[5];
_badges = new TextView[5];
_selected = 0;
// Back and text colours are read only while the views are built; the selected colour is read on
// each tap.
_backcolor = 0xFF263238;
_selectedcolor = 0xFF1565C0;
_textcolor = 0xFFFFFFFF;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_callbackba = _ba;
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/** Builds the (hidden) tabs inside the base panel. */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
if (_base instanceof PanelWrapper) {
_mbase = (PanelWrapper) _base;
} else {
_mbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _base);}
ViewGroup _parent = _mbase.getObject();
android.content.Context _ctx = _parent.getContext();
_row = new LinearLayout(_ctx);
_row.setOrientation(LinearLayout.HORIZONTAL);
_row.setBackgroundColor(_backcolor);
_parent.addView(_row, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
for (int _i = 0; _i < 5; _i++) {
// A fresh final copy per pass, 1-based, so each listener reports its own tab rather than the
// loop's last value.
final int _tab = _i + 1;
FrameLayout _f = new FrameLayout(_ctx);
// Hidden until _settabtexticon; a GONE frame takes no room, so its weight goes to the visible
// ones.
_f.setVisibility(View.GONE);
LinearLayout _col = new LinearLayout(_ctx);
_col.setOrientation(LinearLayout.VERTICAL);
_col.setGravity(Gravity.CENTER);
TextView _icon = new TextView(_ctx);
_icon.setGravity(Gravity.CENTER);
_icon.setTextSize(20);
_icon.setTextColor(_textcolor);
TextView _word = new TextView(_ctx);
_word.setGravity(Gravity.CENTER);
_word.setTextSize(11);
_word.setTextColor(_textcolor);
_word.setSingleLine(true);
_col.addView(_icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
_col.addView(_word, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
_f.addView(_col, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
View.OnClickListener _click = new View.OnClickListener() {
public void onClick(View v) {
_tab_click(_tab);
}
};
// The same listener is set on frame, icon and word, so a tap anywhere in the tab selects it.
_f.setOnClickListener(_click);
_icon.setOnClickListener(_click);
_word.setOnClickListener(_click);
// Width 0 with weight 1: for example, three visible tabs in a 900 px row get 300 px each.
_row.addView(_f, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
_tabs[_i] = _f;
_icons[_i] = _icon;
_words[_i] = _word;
}
return "";
}
/** Gives tab 1..5 its word and icon (a glyph of the typeface) and shows it. */
public String  _settabtexticon(int _tab,String _text,String _icon,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface) throws Exception{
if (_tab < 1 || _tab > 5 || _tabs[_tab - 1] == null) {
return "";}
Object _tf = _typeface == null ? null : _typeface.getObject();
// A null typeface, or one not holding a Typeface, keeps the icon's current face.
if (_tf instanceof Typeface) {
_icons[_tab - 1].setTypeface((Typeface) _tf);}
_icons[_tab - 1].setText(_icon);
_words[_tab - 1].setText(_text);
_tabs[_tab - 1].setVisibility(View.VISIBLE);
return "";
}
/** Puts a small round badge with the value, in the given colours, at the top right of the tab. */
public String  _setbadge(int _tab,int _value,int _textcolor1,int _badgecolor) throws Exception{
if (_tab < 1 || _tab > 5 || _tabs[_tab - 1] == null) {
return "";}
// Any earlier badge is removed first, so a tab never holds more than one.
_removebadge(_tab);
float _d = _tabs[_tab - 1].getResources().getDisplayMetrics().density;
TextView _b = new TextView(_tabs[_tab - 1].getContext());
GradientDrawable _bg = new GradientDrawable();
_bg.setShape(GradientDrawable.OVAL);
_bg.setColor(_badgecolor);
_b.setBackground(_bg);
_b.setTextColor(_textcolor1);
_b.setTextSize(10);
_b.setGravity(Gravity.CENTER);
_b.setText(BA.NumberToString(_value));
// An 18 dp circle at the top right; at density 2 it is 36 px square, with a 4 px top margin and a
// 12 px right margin.
FrameLayout.LayoutParams _lp = new FrameLayout.LayoutParams((int) (18 * _d), (int) (18 * _d), Gravity.TOP | Gravity.END);
_lp.topMargin = (int) (2 * _d);
_lp.rightMargin = (int) (6 * _d);
_tabs[_tab - 1].addView(_b, _lp);
_badges[_tab - 1] = _b;
return "";
}
/** Removes the badge of the tab, if it has one. */
public String  _removebadge(int _tab) throws Exception{
if (_tab < 1 || _tab > 5 || _badges[_tab - 1] == null) {
return "";}
_tabs[_tab - 1].removeView(_badges[_tab - 1]);
_badges[_tab - 1] = null;
return "";
}
/** Highlights the tapped tab and raises <EventName>_Tab<N>Click on the callback module. */
private void _tab_click(int _tab) {
if (_selected > 0) {
// Colour 0 is transparent, which clears the previous highlight before the new one is set.
_tabs[_selected - 1].setBackgroundColor(0);}
_selected = _tab;
_tabs[_tab - 1].setBackgroundColor(_selectedcolor);
// For example, event name menu and tab 3 give the sub name menu_tab3click; nothing is raised when
// the callback's BA lacks that sub.
String _sub = _meventname + "_tab" + _tab + "click";
if (_callbackba != null && _callbackba.subExists(_sub)) {
_callbackba.raiseEvent(this, _sub);}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name; no sub is run from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Scales every view, then sizes scrollview1 to the parent's full width and height, replacing
 * whatever size scaling gave it.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_lucha_4{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
String s1 = Boolean.toString(!LayoutBuilder.isPortrait());
LayoutBuilder.scaleAll(props);
props.get("scrollview1").vw.setHeight((int)(1.0d*height));
props.get("scrollview1").vw.setWidth((int)(1.0d*width));
}
}

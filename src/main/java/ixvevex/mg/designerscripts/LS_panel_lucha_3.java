/*
 * Scales every view, scales customlistview1 once more, and then gives it the parent's height and
 * width, so only its position keeps the scaled values.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_lucha_3{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
LayoutBuilder.scaleView(props.get("customlistview1"));
props.get("customlistview1").vw.setHeight((int)(1.0d*height));
props.get("customlistview1").vw.setWidth((int)(1.0d*width));
}
}

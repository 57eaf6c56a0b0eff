/*
 * Lays out one row of six labels and a button across the parent's width. Each view gets a tenth of
 * the width except label4, which gets four tenths, so the seven widths add up to the full width.
 * Each left is the previous view's left plus its width, so label1 anchors the row and the calls
 * must run in this order.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_lucha_3_1{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
String s1 = Boolean.toString(!LayoutBuilder.isPortrait());
LayoutBuilder.scaleAll(props);
props.get("label1").vw.setWidth((int)(0.1d*width));
props.get("label2").vw.setWidth((int)(0.1d*width));
props.get("label3").vw.setWidth((int)(0.1d*width));
props.get("label4").vw.setWidth((int)(0.4d*width));
props.get("label5").vw.setWidth((int)(0.1d*width));
props.get("label6").vw.setWidth((int)(0.1d*width));
props.get("button1").vw.setWidth((int)(0.1d*width));
// With width 1000 and label1 at 0, label2 starts at 100, label3 at 200, label4 at 300, label5 at
// 700 and label6 at 800.
props.get("label2").vw.setLeft((int)(props.get("label1").vw.getLeft()+props.get("label1").vw.getWidth()));
props.get("label3").vw.setLeft((int)(props.get("label2").vw.getLeft()+props.get("label2").vw.getWidth()));
props.get("label4").vw.setLeft((int)(props.get("label3").vw.getLeft()+props.get("label3").vw.getWidth()));
props.get("label5").vw.setLeft((int)(props.get("label4").vw.getLeft()+props.get("label4").vw.getWidth()));
props.get("label6").vw.setLeft((int)(props.get("label5").vw.getLeft()+props.get("label5").vw.getWidth()));
props.get("button1").vw.setLeft((int)(props.get("label6").vw.getLeft()+props.get("label6").vw.getWidth()));
// button1's final left is the width minus its own width, 900 for width 1000, which matches the
// chained value only when label1 starts at 0.
props.get("button1").vw.setLeft((int)(1.0d*width-props.get("button1").vw.getWidth()));
}
}

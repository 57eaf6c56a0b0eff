/*
 * Places views by fractions of the parent size: a strip at the top, a large view below it, two
 * views of equal width under that, and one view pinned to the bottom edge.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_qr{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
props.get("l2").vw.setLeft((int)(0.0d*width));
props.get("l2").vw.setTop((int)(0.02d*height));
props.get("l2").vw.setWidth((int)(1.0d*width));
props.get("l2").vw.setHeight((int)(0.08d*height));
props.get("zx1").vw.setLeft((int)(0.02d*width));
// zx1 starts at a tenth of the height, exactly where l2 ends (0.02 + 0.08).
props.get("zx1").vw.setTop((int)(0.1d*height));
props.get("zx1").vw.setWidth((int)(0.98d*width));
props.get("zx1").vw.setHeight((int)(0.75d*height));
props.get("l1").vw.setWidth((int)(0.4d*width));
props.get("l1").vw.setLeft((int)(0.05d*width));
// l1 and l3 start where zx1 ends; with height 1000 that is 100 + 750 = 850.
props.get("l1").vw.setTop((int)(props.get("zx1").vw.getTop()+props.get("zx1").vw.getHeight()));
props.get("l3").vw.setWidth((int)(0.4d*width));
// The right margin mirrors l1's left margin: width 1000 gives 1000 - 400 - 50 = 550.
props.get("l3").vw.setLeft((int)(1.0d*width-props.get("l3").vw.getWidth()-0.05d*width));
props.get("l3").vw.setTop((int)(props.get("zx1").vw.getTop()+props.get("zx1").vw.getHeight()));
// wobblemenu1 keeps its scaled height and is moved so its bottom meets the parent's bottom.
props.get("wobblemenu1").vw.setTop((int)(1.0d*height-props.get("wobblemenu1").vw.getHeight()));
}
}

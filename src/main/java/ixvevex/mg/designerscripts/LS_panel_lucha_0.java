/*
 * Lays out a bottom row of five views of equal width and fills the space above it with a sixth
 * view, with all sizes taken from the parent's width and height. After LayoutBuilder scales every
 * view, each bottom view is scaled again, pinned to the bottom edge, given a fifth of the width,
 * and placed just right of the view before it. Each block reads the left and width the block
 * before it has just set, so the blocks must run in this order. The top view's height is derived
 * from the first bottom view's height.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_lucha_0{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
String s1 = Boolean.toString(!LayoutBuilder.isPortrait());
LayoutBuilder.scaleAll(props);
LayoutBuilder.scaleView(props.get("iniciar"));

// Top is the height minus the view's own scaled height, so its bottom edge meets the parent's; for
// example, height 800 and view height 60 give top 740.
props.get("iniciar").vw.setTop((int)(1.0d*height-props.get("iniciar").vw.getHeight()));
props.get("iniciar").vw.setWidth((int)(0.2d*width));
props.get("iniciar").vw.setLeft((int)(0.0d));
LayoutBuilder.scaleView(props.get("detener"));
props.get("detener").vw.setTop((int)(1.0d*height-props.get("detener").vw.getHeight()));
props.get("detener").vw.setWidth((int)(0.2d*width));
// Chains off the view before: with width 1000, iniciar spans 0 to 200, so this view starts at 200,
// and the next three start at 400, 600 and 800, filling the width exactly.
props.get("detener").vw.setLeft((int)(props.get("iniciar").vw.getLeft()+props.get("iniciar").vw.getWidth()));
LayoutBuilder.scaleView(props.get("limpiar"));
props.get("limpiar").vw.setTop((int)(1.0d*height-props.get("limpiar").vw.getHeight()));
props.get("limpiar").vw.setWidth((int)(0.2d*width));
props.get("limpiar").vw.setLeft((int)(props.get("detener").vw.getLeft()+props.get("detener").vw.getWidth()));
LayoutBuilder.scaleView(props.get("medico"));
props.get("medico").vw.setTop((int)(1.0d*height-props.get("limpiar").vw.getHeight()));
props.get("medico").vw.setWidth((int)(0.2d*width));
props.get("medico").vw.setLeft((int)(props.get("limpiar").vw.getLeft()+props.get("limpiar").vw.getWidth()));
LayoutBuilder.scaleView(props.get("salir"));
props.get("salir").vw.setTop((int)(1.0d*height-props.get("salir").vw.getHeight()));
props.get("salir").vw.setWidth((int)(0.2d*width));
props.get("salir").vw.setLeft((int)(props.get("medico").vw.getLeft()+props.get("medico").vw.getWidth()));
LayoutBuilder.scaleView(props.get("tabstrip1"));

props.get("tabstrip1").vw.setTop((int)(0.0d));
props.get("tabstrip1").vw.setLeft((int)(0.0d));
props.get("tabstrip1").vw.setWidth((int)(1.0d*width));
// Fills from the top down to where the bottom row begins, using iniciar's height; for example, 800
// - 60 gives 740.
props.get("tabstrip1").vw.setHeight((int)(1.0d*height-props.get("iniciar").vw.getHeight()));
}
}

/*
 * Scales all views at rate 0.3, pins wobblemenu1 to the bottom edge, and stretches scrollview1 to
 * full width over the height left above the menu.
 */
package ixvevex.mg.designerscripts;

public class LS_ajustes{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues held, java.util.Map myScale, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwrappers,int width,int height,final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwrappers);
vwrappers.get("wobblemenu1").vw.setTop((int)(1d*height-vwrappers.get("wobblemenu1").vw.getHeight()));
vwrappers.get("scrollview1").vw.setWidth((int)(1d*width));
// This reads wobblemenu1's scaled height, so the scroll view ends exactly where the menu starts.
vwrappers.get("scrollview1").vw.setHeight((int)(1d*height-vwrappers.get("wobblemenu1").vw.getHeight()));
return;
}
}

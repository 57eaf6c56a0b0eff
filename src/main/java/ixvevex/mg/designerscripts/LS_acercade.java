/*
 * After scaling every view at rate 0.3, centres the autor view horizontally and within the area
 * below the toolbar.
 */
package ixvevex.mg.designerscripts;

public class LS_acercade{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues held, java.util.Map myScale, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwrappers,int width,int height,final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwrappers);
vwrappers.get("autor").vw.setLeft((int)(0.5d*width-(vwrappers.get("autor").vw.getWidth()/2)));
// Adding the toolbar height moves the centre down by half of it. For example, height 800, autor
// 200 and toolbar 100 give a top of 350.
vwrappers.get("autor").vw.setTop((int)((1d*height-vwrappers.get("autor").vw.getHeight()+vwrappers.get("actoolbarlight1").vw.getHeight())/2d));
return;
}
}

/*
 * Scales all views, then stacks panel1, panel3 and panel2 under the toolbar and splits panel6's
 * width among modo1 to modo3. Each step reads positions set by the step before, so the statements
 * must keep their order.
 */
package ixvevex.mg.designerscripts;

public class LS_ajustes_1{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues held, java.util.Map myScale, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwrappers,int width,int height,final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwrappers);
String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait());
// Each vertical gap is 5 multiplied by scale, while the sqlsrv margin below is a plain 10.
vwrappers.get("panel1").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getHeight()+5d*scale));
vwrappers.get("panel3").vw.setTop((int)(vwrappers.get("panel1").vw.getTop()+vwrappers.get("panel1").vw.getHeight()+5d*scale));
vwrappers.get("panel2").vw.setTop((int)(vwrappers.get("panel3").vw.getTop()+vwrappers.get("panel3").vw.getHeight()+5d*scale));
// A panel6 width of 300 gives 100 each, so modo2 starts at 100 and modo3 at 200.
vwrappers.get("modo1").vw.setWidth((int)(vwrappers.get("panel6").vw.getWidth()/(double)3));
vwrappers.get("modo2").vw.setWidth((int)(vwrappers.get("panel6").vw.getWidth()/(double)3));
vwrappers.get("modo3").vw.setWidth((int)(vwrappers.get("panel6").vw.getWidth()/(double)3));
vwrappers.get("modo2").vw.setLeft((int)(vwrappers.get("modo1").vw.getWidth()));
vwrappers.get("modo3").vw.setLeft((int)(vwrappers.get("modo2").vw.getLeft()+vwrappers.get("modo2").vw.getWidth()));
// Right-aligns sqlsrv inside panel9's width with a 10 px margin.
vwrappers.get("sqlsrv").vw.setLeft((int)(vwrappers.get("panel9").vw.getWidth()-vwrappers.get("sqlsrv").vw.getWidth()-10d));
return;
}
}

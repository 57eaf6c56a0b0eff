/*
 * Lays out the main screen: logo, loading indicator, footer pie, a row of three views under the
 * toolbar, a centred comp panel with four columns, opciones, and two rows of bt and lb views
 * inside panelm. Many positions are computed from sizes or positions of views set earlier in the
 * same method, so statement order matters. Views are only scaled in portrait, so landscape keeps
 * their designer sizes.
 */
package ixvevex.mg.designerscripts;

public class LS_main_r{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues held, java.util.Map myScale, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwrappers,int width,int height,final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// views are scaled only in portrait
if (1d*height>1d*width) {
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwrappers);
}
// The logo sits 5% of the screen height below the toolbar and is centred horizontally.
vwrappers.get("logo").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getHeight()+(0.05d*height)));
vwrappers.get("logo").vw.setLeft((int)((0.5d*width)-(vwrappers.get("logo").vw.getWidth()/2)));
vwrappers.get("b4xloadingindicator1").vw.setLeft((int)((0.5d*width)-(vwrappers.get("b4xloadingindicator1").vw.getWidth()/2)));
vwrappers.get("b4xloadingindicator1").vw.setTop((int)((0.5d*height)-(vwrappers.get("b4xloadingindicator1").vw.getHeight()/2)));
vwrappers.get("pie").vw.setTop((int)((1d*height)-vwrappers.get("pie").vw.getHeight()));
vwrappers.get("conected").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getHeight()));
vwrappers.get("batalert").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getHeight()));
vwrappers.get("bnotice").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getHeight()));
// conected, batalert and bnotice form a right-aligned row under the toolbar, each placed directly
// left of the one before. Their lefts are read back, so this order is needed.
vwrappers.get("conected").vw.setLeft((int)(1d*width-vwrappers.get("conected").vw.getWidth()));
vwrappers.get("batalert").vw.setLeft((int)(vwrappers.get("conected").vw.getLeft()-vwrappers.get("batalert").vw.getWidth()));
vwrappers.get("bnotice").vw.setLeft((int)(vwrappers.get("batalert").vw.getLeft()-vwrappers.get("bnotice").vw.getWidth()));
// comp takes 96% of the width with a 2% margin on each side and is centred vertically.
vwrappers.get("comp").vw.setWidth((int)(.96d*width));
vwrappers.get("comp").vw.setLeft((int)(.02d*width));
vwrappers.get("comp").vw.setTop((int)((1d*height-vwrappers.get("comp").vw.getHeight())/2d));
vwrappers.get("come").vw.setWidth((int)(vwrappers.get("comp").vw.getWidth()-20d));
vwrappers.get("come").vw.setLeft((int)(10d));
// Four equal columns fill comp less 10 px margins. For example, comp 400 gives (400-20)/4 = 95,
// with lefts 10, 105, 200 and 295.
vwrappers.get("com1").vw.setWidth((int)((vwrappers.get("comp").vw.getWidth()-20d)/(double)4));
vwrappers.get("com2").vw.setWidth((int)((vwrappers.get("comp").vw.getWidth()-20d)/(double)4));
vwrappers.get("com3").vw.setWidth((int)((vwrappers.get("comp").vw.getWidth()-20d)/(double)4));
vwrappers.get("com4").vw.setWidth((int)((vwrappers.get("comp").vw.getWidth()-20d)/(double)4));
vwrappers.get("com1").vw.setLeft((int)(10d));
vwrappers.get("com2").vw.setLeft((int)(vwrappers.get("com1").vw.getLeft()+vwrappers.get("com1").vw.getWidth()));
vwrappers.get("com3").vw.setLeft((int)(vwrappers.get("com2").vw.getLeft()+vwrappers.get("com2").vw.getWidth()));
vwrappers.get("com4").vw.setLeft((int)(vwrappers.get("com3").vw.getLeft()+vwrappers.get("com3").vw.getWidth()));
vwrappers.get("opciones").vw.setWidth((int)(1d*width*0.9d));
// opciones spans 90% of the width, is centred, and sits directly under the toolbar.
vwrappers.get("opciones").vw.setLeft((int)((1d*width-vwrappers.get("opciones").vw.getWidth())/2d));
vwrappers.get("opciones").vw.setTop((int)(vwrappers.get("actoolbarlight1").vw.getTop()+vwrappers.get("actoolbarlight1").vw.getHeight()));
vwrappers.get("panelm").vw.setWidth((int)(1d*width));
vwrappers.get("panelm").vw.setTop((int)(vwrappers.get("logo").vw.getTop()+vwrappers.get("logo").vw.getHeight()));
vwrappers.get("panelm").vw.setLeft((int)((1d*width)/(double)2-vwrappers.get("panelm").vw.getWidth()/2));
// panelm fills the space under the logo: height minus 15%, the footer and the logo height. With
// height 1000, pie 80 and logo 200, it is 570.
vwrappers.get("panelm").vw.setHeight((int)(1d*height-0.15d*height-vwrappers.get("pie").vw.getHeight()-vwrappers.get("logo").vw.getHeight()));
// Two views per row with three equal gaps. For example, width 600 and bt1 150 give left 100, and
// bt2 at 2*100+150 = 350, leaving 100 on the right.
vwrappers.get("bt1").vw.setLeft((int)((1d*width-vwrappers.get("bt1").vw.getWidth()*2d)/3d));
vwrappers.get("lb1").vw.setLeft((int)((1d*width-vwrappers.get("lb1").vw.getWidth()*2d)/3d));
vwrappers.get("bt2").vw.setLeft((int)(vwrappers.get("bt1").vw.getLeft()*2+vwrappers.get("bt1").vw.getWidth()));
vwrappers.get("lb2").vw.setLeft((int)(vwrappers.get("lb1").vw.getLeft()*2+vwrappers.get("lb1").vw.getWidth()));
// The second row holds three views with four gaps. Width 600 and 150 give 37 for bt4, 225 for the
// centred bt5, and 412 for bt6, mirrored from the right.
vwrappers.get("bt4").vw.setLeft((int)((1d*width-vwrappers.get("bt1").vw.getWidth()*3d)/4d));
vwrappers.get("lb4").vw.setLeft((int)((1d*width-vwrappers.get("lb1").vw.getWidth()*3d)/4d));
vwrappers.get("bt5").vw.setLeft((int)((1d*width-vwrappers.get("bt2").vw.getWidth())/2d));
vwrappers.get("lb5").vw.setLeft((int)((1d*width-vwrappers.get("lb2").vw.getWidth())/2d));
vwrappers.get("bt6").vw.setLeft((int)(1d*width-(1d*width-vwrappers.get("bt1").vw.getWidth()*3d)/4d-vwrappers.get("bt1").vw.getWidth()));
vwrappers.get("lb6").vw.setLeft((int)(1d*width-(1d*width-vwrappers.get("bt1").vw.getWidth()*3d)/4d-vwrappers.get("bt1").vw.getWidth()));
// bt1's top splits panelm's height, minus both rows' heights, into thirds.
vwrappers.get("bt1").vw.setTop((int)((vwrappers.get("panelm").vw.getHeight()-(vwrappers.get("bt1").vw.getHeight()+vwrappers.get("lb1").vw.getHeight()+vwrappers.get("bt4").vw.getHeight()+vwrappers.get("lb4").vw.getHeight()))/3d));
vwrappers.get("lb1").vw.setTop((int)(vwrappers.get("bt1").vw.getTop()+vwrappers.get("bt1").vw.getHeight()));
vwrappers.get("bt2").vw.setTop((int)(vwrappers.get("bt1").vw.getTop()));
vwrappers.get("lb2").vw.setTop((int)(vwrappers.get("lb1").vw.getTop()));
// This reads lb1's top, so lb1 must be placed first. Since that top already includes bt1's top,
// the row starts at twice bt1's top plus the bt1 and lb1 heights, less 20.
vwrappers.get("bt4").vw.setTop((int)(vwrappers.get("bt1").vw.getTop()+vwrappers.get("lb1").vw.getTop()+vwrappers.get("lb1").vw.getHeight()-20d));
vwrappers.get("lb4").vw.setTop((int)(vwrappers.get("bt4").vw.getTop()+vwrappers.get("bt4").vw.getHeight()));
vwrappers.get("bt5").vw.setTop((int)(vwrappers.get("bt4").vw.getTop()));
vwrappers.get("lb5").vw.setTop((int)(vwrappers.get("lb4").vw.getTop()));
vwrappers.get("bt6").vw.setTop((int)(vwrappers.get("bt4").vw.getTop()));
vwrappers.get("lb6").vw.setTop((int)(vwrappers.get("lb4").vw.getTop()));
return;
}
}

/*
 * Sizes and positions the views of one screen layout from the given width and height, comparing
 * the two to choose between a portrait branch and a landscape branch. It pins a toolbar and the
 * panelb header to the top and wobblemenu1 to the bottom. Three full-width panels, panell, paneld
 * and panelp, fill the band between them. Inside each panel the child views are laid out from the
 * panel's size. The steps must run in this order, because most setters read a width, height or top
 * that an earlier line has just set, such as panell before panelr and panelr before its rows.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lucha_1 {
/**
 * Every views.get lookup expects its key to be in the map; a missing key returns null and the
 * following .vw access throws a NullPointerException. The orientation test is strictly height
 * greater than width, so a square area takes the landscape branch.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
    int width, int height, float scale) throws Exception {
// Sets the rate used by scaleAll below. The ratio computed next is height/width plus 0.25, for
// example 1080/1920 + 0.25 = 0.8125 in landscape; it is kept as a string and parsed back wherever
// it is applied.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
 // text scale factor used for the landscape layout
String ratio = BA.NumberToString(((height*1.0)/(double)(width*1.0))+.25);
 // portrait scales everything, landscape shrinks the title and total rows
if ((height*1.0)>(width*1.0)) { 
// Scaling runs before any placement, so every later getWidth or getHeight reads the already scaled
// sizes.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 }else {
// Each 0.6 factor shrinks a height, for example 100 px to 60, with the int cast truncating. Only
// the total rows also get their text size reduced; the title rows keep their text size.
views.get("rojtit").vw.setHeight((int) ((views.get("rojtit").vw.getHeight())*(Double.parseDouble(".6"))));
views.get("rojtot").vw.setHeight((int) ((views.get("rojtot").vw.getHeight())*(Double.parseDouble(".6"))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojtot").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojtot").vw).getTextSize())*(Double.parseDouble(".6"))));
views.get("puntit").vw.setHeight((int) ((views.get("puntit").vw.getHeight())*(Double.parseDouble(".6"))));
views.get("puntot").vw.setHeight((int) ((views.get("puntot").vw.getHeight())*(Double.parseDouble(".6"))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("puntot").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("puntot").vw).getTextSize())*(Double.parseDouble(".6"))));
views.get("azutit").vw.setHeight((int) ((views.get("azutit").vw.getHeight())*(Double.parseDouble(".6"))));
views.get("azutot").vw.setHeight((int) ((views.get("azutot").vw.getHeight())*(Double.parseDouble(".6"))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azutot").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azutot").vw).getTextSize())*(Double.parseDouble(".6"))));
// The wider area here feeds the right-alignment below, which subtracts area's width from the
// screen width.
views.get("area").vw.setWidth((int) ((views.get("area").vw.getWidth())*(1.5)));
 };
views.get("actoolbarlight1").vw.setTop((int) (0));
// panelb sits directly under the toolbar, whose top was just set to 0, so panelb's bottom is the
// upper edge of the content band.
views.get("panelb").vw.setTop((int) (views.get("actoolbarlight1").vw.getHeight()));
// area is flush with the right edge and lare sits immediately to its left, so lare must be placed
// after area.
views.get("area").vw.setLeft((int) ((width*1.0)-views.get("area").vw.getWidth()));
views.get("lare").vw.setLeft((int) (views.get("area").vw.getLeft()-views.get("lare").vw.getWidth()));
views.get("ljue").vw.setLeft((int) (10));
// wobblemenu1 is pushed to the bottom; its height is then subtracted when sizing each of the three
// content panels.
views.get("wobblemenu1").vw.setTop((int) ((height*1.0)-views.get("wobblemenu1").vw.getHeight()));
views.get("panell").vw.setTop((int) (views.get("panelb").vw.getTop()+views.get("panelb").vw.getHeight()));
views.get("panell").vw.setLeft((int) (0));
// panell fills the space from panelb's bottom to the menu's top, for example 1920 - 300 - 150 =
// 1470 px.
views.get("panell").vw.setHeight((int) ((height*1.0)-views.get("panell").vw.getTop()-views.get("wobblemenu1").vw.getHeight()));
views.get("panell").vw.setWidth((int) ((width*1.0)));
// The three columns take 35, 30 and 35 percent of the width; at width 1080 that gives 378, 324 and
// 378 px, and truncation can leave a pixel unused at the right.
views.get("panelr").vw.setWidth((int) ((width*1.0)*0.35));
views.get("panelr").vw.setHeight((int) (views.get("panell").vw.getHeight()));
views.get("panelr").vw.setTop((int) (0));
views.get("panelr").vw.setLeft((int) (0));
views.get("paneln").vw.setWidth((int) ((width*1.0)*0.3));
views.get("paneln").vw.setHeight((int) (views.get("panell").vw.getHeight()));
views.get("paneln").vw.setTop((int) (views.get("panelr").vw.getTop()));
// paneln starts where panelr ends, and panela starts after both, so the columns touch without
// gaps.
views.get("paneln").vw.setLeft((int) (views.get("panelr").vw.getWidth()));
views.get("panela").vw.setWidth((int) ((width*1.0)*0.35));
views.get("panela").vw.setHeight((int) (views.get("panell").vw.getHeight()));
views.get("panela").vw.setTop((int) (views.get("panelr").vw.getTop()));
views.get("panela").vw.setLeft((int) (views.get("panelr").vw.getWidth()+views.get("paneln").vw.getWidth()));
views.get("rojtit").vw.setWidth((int) (views.get("panelr").vw.getWidth()));
views.get("azutit").vw.setWidth((int) (views.get("panela").vw.getWidth()));
views.get("rojtot").vw.setWidth((int) (views.get("panelr").vw.getWidth()));
views.get("azutot").vw.setWidth((int) (views.get("panela").vw.getWidth()));
// Two cells share each row: half the column minus 6. At 378 px each cell is 183 px, the left cell
// starts at 2 and the right one at 378 - 183 - 2 = 193, leaving an 8 px gap between them.
views.get("rojsum1").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("rojsum2").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("rojsum3").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("rojres1").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("rojres2").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("rojres3").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
// The total row is pinned to the bottom of panelr, which is why its height must be final before
// step is computed.
views.get("rojtot").vw.setTop((int) (views.get("panelr").vw.getHeight()-views.get("rojtot").vw.getHeight()));
 // row height shared by the three rows between title and total
String step = BA.NumberToString((views.get("panelr").vw.getHeight()-views.get("rojtit").vw.getHeight()-views.get("rojtot").vw.getHeight())/(double)3);
// With panelr 1470, title 120 and total 120, step is 1230/3 = 410 px. The rows start at rojtit's
// existing top, which is not set here, and each row begins where the previous one ends.
views.get("rojsum1").vw.setHeight((int) (Double.parseDouble(step)));
views.get("rojsum1").vw.setTop((int) (views.get("rojtit").vw.getTop()+views.get("rojtit").vw.getHeight()));
views.get("rojsum2").vw.setHeight((int) (Double.parseDouble(step)));
views.get("rojsum2").vw.setTop((int) (views.get("rojsum1").vw.getTop()+views.get("rojsum1").vw.getHeight()));
views.get("rojsum3").vw.setHeight((int) (Double.parseDouble(step)));
views.get("rojsum3").vw.setTop((int) (views.get("rojsum2").vw.getTop()+views.get("rojsum2").vw.getHeight()));
// The rojres cells copy the heights and tops of the rojsum cells so that both cells of a row line
// up.
views.get("rojres1").vw.setHeight((int) (views.get("rojsum1").vw.getHeight()));
views.get("rojres1").vw.setTop((int) (views.get("rojsum1").vw.getTop()));
views.get("rojres2").vw.setHeight((int) (views.get("rojsum2").vw.getHeight()));
views.get("rojres2").vw.setTop((int) (views.get("rojsum2").vw.getTop()));
views.get("rojres3").vw.setHeight((int) (views.get("rojsum3").vw.getHeight()));
views.get("rojres3").vw.setTop((int) (views.get("rojsum3").vw.getTop()));
views.get("rojsum1").vw.setLeft((int) (2));
views.get("rojres1").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("rojres1").vw.getWidth()-2));
views.get("rojsum2").vw.setLeft((int) (2));
views.get("rojres2").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("rojres2").vw.getWidth()-2));
views.get("rojsum3").vw.setLeft((int) (2));
views.get("rojres3").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("rojres3").vw.getWidth()-2));
// The panela rows copy the rojres/rojsum geometry, but the two cell kinds swap sides. azures sits
// at left 2 and azusum sits at the right, mirroring the panelr column. Widths come from panelr,
// which equals panela's width because both are 35 percent.
views.get("panela").vw.setHeight((int) (views.get("panelr").vw.getHeight()));
views.get("azutot").vw.setTop((int) (views.get("rojtot").vw.getTop()));
views.get("azusum1").vw.setHeight((int) (views.get("rojres1").vw.getHeight()));
views.get("azusum1").vw.setTop((int) (views.get("rojres1").vw.getTop()));
views.get("azusum2").vw.setHeight((int) (views.get("rojres2").vw.getHeight()));
views.get("azusum2").vw.setTop((int) (views.get("rojres2").vw.getTop()));
views.get("azusum3").vw.setHeight((int) (views.get("rojres3").vw.getHeight()));
views.get("azusum3").vw.setTop((int) (views.get("rojres3").vw.getTop()));
views.get("azures1").vw.setHeight((int) (views.get("rojsum1").vw.getHeight()));
views.get("azures1").vw.setTop((int) (views.get("rojsum1").vw.getTop()));
views.get("azures2").vw.setHeight((int) (views.get("rojsum2").vw.getHeight()));
views.get("azures2").vw.setTop((int) (views.get("rojsum2").vw.getTop()));
views.get("azures3").vw.setHeight((int) (views.get("rojsum3").vw.getHeight()));
views.get("azures3").vw.setTop((int) (views.get("rojsum3").vw.getTop()));
views.get("azusum1").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azusum2").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azusum3").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azures1").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azures2").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azures3").vw.setWidth((int) ((views.get("panelr").vw.getWidth())/(double)2-6));
views.get("azures1").vw.setLeft((int) (2));
views.get("azusum1").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("azusum1").vw.getWidth()-2));
views.get("azures2").vw.setLeft((int) (2));
views.get("azusum2").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("azusum2").vw.getWidth()-2));
views.get("azures3").vw.setLeft((int) (2));
views.get("azusum3").vw.setLeft((int) (views.get("panelr").vw.getWidth()-views.get("azusum3").vw.getWidth()-2));
views.get("paneln").vw.setHeight((int) (views.get("panelr").vw.getHeight()));
// The middle column's total and three rows align with panelr's rows but span the full paneln
// width.
views.get("puntot").vw.setTop((int) (views.get("rojtot").vw.getTop()));
views.get("pun1").vw.setHeight((int) (views.get("rojres1").vw.getHeight()));
views.get("pun1").vw.setTop((int) (views.get("rojres1").vw.getTop()));
views.get("pun2").vw.setHeight((int) (views.get("rojres2").vw.getHeight()));
views.get("pun2").vw.setTop((int) (views.get("rojres2").vw.getTop()));
views.get("pun3").vw.setHeight((int) (views.get("rojres3").vw.getHeight()));
views.get("pun3").vw.setTop((int) (views.get("rojres3").vw.getTop()));
views.get("puntit").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
views.get("puntot").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
views.get("pun1").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
views.get("pun2").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
views.get("pun3").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
views.get("puntot").vw.setWidth((int) (views.get("paneln").vw.getWidth()));
// paneld occupies exactly the same band as panell, using the same top and height formulas.
views.get("paneld").vw.setLeft((int) (0));
views.get("paneld").vw.setTop((int) (views.get("panelb").vw.getTop()+views.get("panelb").vw.getHeight()));
views.get("paneld").vw.setHeight((int) ((height*1.0)-views.get("paneld").vw.getTop()-views.get("wobblemenu1").vw.getHeight()));
views.get("paneld").vw.setWidth((int) ((width*1.0)));
// rojcom and azucom split the width in half, side by side.
views.get("rojcom").vw.setWidth((int) ((width*1.0)*0.5));
views.get("azucom").vw.setWidth((int) ((width*1.0)*0.5));
views.get("azucom").vw.setLeft((int) (views.get("rojcom").vw.getWidth()));
// rojod's height is the panel height minus four rojcom heights, and its top centres it vertically.
// For example, 1470 - 4 * 100 = 1070 px gives a top of 200.
views.get("rojod").vw.setHeight((int) ((views.get("paneld").vw.getHeight())-4*(views.get("rojcom").vw.getHeight())));
views.get("rojod").vw.setWidth((int) ((width*1.0)*0.44));
// At 3 percent and 52 percent left with 44 percent width each, the two boxes leave a 3 percent
// margin on the left, a 5 percent gap between them and a 4 percent margin on the right.
views.get("rojod").vw.setLeft((int) ((width*1.0)*0.03));
views.get("rojod").vw.setTop((int) ((views.get("paneld").vw.getHeight()-views.get("rojod").vw.getHeight())/(double)2));
views.get("azuld").vw.setHeight((int) ((views.get("paneld").vw.getHeight())-4*(views.get("azucom").vw.getHeight())));
views.get("azuld").vw.setWidth((int) ((width*1.0)*0.44));
views.get("azuld").vw.setLeft((int) ((width*1.0)*0.52));
views.get("azuld").vw.setTop((int) ((views.get("paneld").vw.getHeight()-views.get("azuld").vw.getHeight())/(double)2));
// rojgan and azugan sit on the bottom edge of paneld, each half the width.
views.get("rojgan").vw.setTop((int) (views.get("paneld").vw.getHeight()-views.get("rojgan").vw.getHeight()));
views.get("rojgan").vw.setWidth((int) ((width*1.0)*0.5));
views.get("rojgan").vw.setLeft((int) (0));
views.get("azugan").vw.setTop((int) (views.get("paneld").vw.getHeight()-views.get("azugan").vw.getHeight()));
views.get("azugan").vw.setWidth((int) ((width*1.0)*0.5));
views.get("azugan").vw.setLeft((int) (views.get("rojgan").vw.getWidth()));
// panelp occupies the same band again.
views.get("panelp").vw.setLeft((int) (0));
views.get("panelp").vw.setTop((int) (views.get("panelb").vw.getTop()+views.get("panelb").vw.getHeight()));
views.get("panelp").vw.setHeight((int) ((height*1.0)-views.get("panelp").vw.getTop()-views.get("wobblemenu1").vw.getHeight()));
views.get("panelp").vw.setWidth((int) ((width*1.0)));
if ((height*1.0)>(width*1.0)) { 
// In portrait rojresp is a square of 22 percent of the width, 237 px at width 1080. In landscape
// it is 8 percent, 153 px at width 1920, and both text sizes are multiplied by ratio.
views.get("rojresp").vw.setWidth((int) ((width*1.0)*0.22));
views.get("rojresp").vw.setHeight((int) (views.get("rojresp").vw.getWidth()));
 }else {
views.get("rojresp").vw.setWidth((int) ((width*1.0)*0.08));
views.get("rojresp").vw.setHeight((int) (views.get("rojresp").vw.getWidth()));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojresp").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojresp").vw).getTextSize())*(Double.parseDouble(ratio))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azuresp").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azuresp").vw).getTextSize())*(Double.parseDouble(ratio))));
 };
 // centre each side's view within its half of the screen
views.get("rojresp").vw.setLeft((int) (Double.parseDouble(BA.NumberToString(((width*1.0)*0.5)/(double)2-(views.get("rojresp").vw.getWidth())/(double)2))));
// azuresp copies rojresp's size. Its left is rojresp's centring offset plus half the width, for
// example 151.5 + 540 = 691.5, which is truncated to 691.
views.get("azuresp").vw.setWidth((int) (views.get("rojresp").vw.getWidth()));
views.get("azuresp").vw.setHeight((int) (views.get("rojresp").vw.getHeight()));
views.get("azuresp").vw.setLeft((int) ((Double.parseDouble(BA.NumberToString(((width*1.0)*0.5)/(double)2-(views.get("rojresp").vw.getWidth())/(double)2)))+(width*1.0)*0.5));
if ((height*1.0)>(width*1.0)) { 
// In portrait rojop is a square of 44 percent of the width. In landscape its height, width and
// text are scaled by ratio instead, and azulp gets only the text scaling because its size is
// copied from rojop next.
views.get("rojop").vw.setWidth((int) ((width*1.0)*0.44));
views.get("rojop").vw.setHeight((int) (views.get("rojop").vw.getWidth()));
 }else {
views.get("rojop").vw.setHeight((int) ((views.get("rojop").vw.getHeight())*(Double.parseDouble(ratio))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojop").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("rojop").vw).getTextSize())*(Double.parseDouble(ratio))));
views.get("rojop").vw.setWidth((int) ((views.get("rojop").vw.getWidth())*(Double.parseDouble(ratio))));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azulp").vw).setTextSize((float) ((((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("azulp").vw).getTextSize())*(Double.parseDouble(ratio))));
 };
// rojop is centred within the left half, and azulp is centred within the right half, using the
// same offset.
views.get("rojop").vw.setLeft((int) (Double.parseDouble(BA.NumberToString(((width*1.0)*0.5)/(double)2-(views.get("rojop").vw.getWidth())/(double)2))));
views.get("azulp").vw.setWidth((int) (views.get("rojop").vw.getWidth()));
views.get("azulp").vw.setHeight((int) (views.get("rojop").vw.getHeight()));
views.get("azulp").vw.setLeft((int) (((width*1.0)*0.5)+(Double.parseDouble(BA.NumberToString(((width*1.0)*0.5)/(double)2-(views.get("rojop").vw.getWidth())/(double)2)))));
views.get("azulp").vw.setTop((int) (views.get("panelp").vw.getHeight()-views.get("wobblemenu1").vw.getHeight()-4*(views.get("azucomp").vw.getHeight())));
views.get("rojcomp").vw.setWidth((int) ((width*1.0)*0.5));
views.get("azucomp").vw.setWidth((int) ((width*1.0)*0.5));
// rojcom's width is also half the screen, so azucomp starts at the screen's midpoint.
views.get("azucomp").vw.setLeft((int) (views.get("rojcom").vw.getWidth()));
 // vertical gap left between the blocks of the panel
String pan = BA.NumberToString((Double.parseDouble(BA.NumberToString(((views.get("panelp").vw.getHeight())-(views.get("rojcomp").vw.getHeight())-(views.get("rojresp").vw.getHeight())-(views.get("rojop").vw.getHeight())))))/(double)3);
// With panelp 1470, rojcomp 100, rojresp 237 and rojop 475, pan is 658/3 ≈ 219.33. That puts
// rojresp at 319 and rojop at 775, leaving the third gap below rojop.
views.get("rojresp").vw.setTop((int) (views.get("rojcomp").vw.getHeight()+Double.parseDouble(pan)));
views.get("rojop").vw.setTop((int) (views.get("rojcomp").vw.getHeight()+Double.parseDouble(pan)+views.get("rojresp").vw.getHeight()+Double.parseDouble(pan)));
// The right-hand views take their tops from the left-hand ones, so the two sides stay level.
views.get("azuresp").vw.setTop((int) (views.get("rojresp").vw.getTop()));
views.get("azulp").vw.setTop((int) (views.get("rojop").vw.getTop()));
// In landscape the lower pair is stretched to the full halves under rojcomp and azucomp. This runs
// after the tops are set, so only the widths and lefts change, and the heights keep their ratio
// scaling.
if (!((height*1.0)>(width*1.0))) { 
views.get("rojop").vw.setWidth((int) (views.get("rojcomp").vw.getWidth()));
views.get("rojop").vw.setLeft((int) (views.get("rojcomp").vw.getLeft()));
views.get("azulp").vw.setWidth((int) (views.get("azucomp").vw.getWidth()));
views.get("azulp").vw.setLeft((int) (views.get("azucomp").vw.getLeft()));
 };
return;
}
}

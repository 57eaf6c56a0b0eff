/*
 * Positions a header row, two half-width columns holding mirrored groups of views, and two panels
 * centred in the parent, using pixel offsets and fractions of the parent size. Every set call
 * reads tops, lefts, widths or heights already fixed above it, so reordering the steps changes the
 * result. The right column reuses offsets computed for the left column, shifted by the left
 * column's width. The gap below the column headers depends on LayoutBuilder.getScreenSize.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_panel_lucha_1{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues LV, 
java.util.Map parameters,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props,
int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
String s1 = Boolean.toString(!LayoutBuilder.isPortrait());
LayoutBuilder.scaleAll(props);

props.get("reloj").vw.setTop((int)(0.0d));

props.get("lare").vw.setTop((int)(10.0d));
props.get("area").vw.setTop((int)(props.get("lare").vw.getTop()));
props.get("lron").vw.setTop((int)(props.get("lare").vw.getTop()));
props.get("rondat").vw.setTop((int)(props.get("lare").vw.getTop()));
// The column headers overlap reloj's bottom by 20 pixels; with reloj at top 0 and height 100, both
// headers start at 80.
props.get("rojcom").vw.setTop((int)((props.get("reloj").vw.getTop()+props.get("reloj").vw.getHeight())-20.0));
props.get("azucom").vw.setTop((int)((props.get("reloj").vw.getTop()+props.get("reloj").vw.getHeight())-20.0));
props.get("lare").vw.setLeft((int)(10.0d));
props.get("area").vw.setLeft((int)(props.get("lare").vw.getWidth()+10.0d));
// Centres reloj horizontally: width 1000 and reloj width 200 give left 400.
props.get("reloj").vw.setLeft((int)((1.0d*width)/2.0d-props.get("reloj").vw.getWidth()/2.0d));
props.get("rondat").vw.setLeft((int)(((1.0d*width)-props.get("rondat").vw.getWidth())-35.0d));
// Sits 10 pixels left of rondat, which ends 35 pixels in from the right edge, so rondat must be
// placed first.
props.get("lron").vw.setLeft((int)((props.get("rondat").vw.getLeft()-props.get("lron").vw.getWidth())-10.0d));
props.get("rojcom").vw.setLeft((int)(0.0d));
props.get("rojcom").vw.setWidth((int)((1.0d*width)/2.0d));
// azucom starts where rojcom ends; with width 1001 the int cast gives each half 500.
props.get("azucom").vw.setLeft((int)(props.get("rojcom").vw.getWidth()));
props.get("azucom").vw.setWidth((int)((1.0d*width)/2.0d));
// A screen size below 5.3 leaves a 10-pixel gap under rojcom; any other size leaves 70.
if (LayoutBuilder.getScreenSize()<5.3) {
props.get("rojpun").vw.setTop((int)((props.get("rojcom").vw.getTop()+props.get("rojcom").vw.getHeight())+10.0d));
}
else {
props.get("rojpun").vw.setTop((int)((props.get("rojcom").vw.getTop()+props.get("rojcom").vw.getHeight())+70.0d));
}
// Computes (rojcom left + rojcom width - rojpun width) / 2; with rojcom spanning 0 to 500 and
// rojpun width 200, this gives 150.
props.get("rojpun").vw.setLeft((int)((props.get("rojcom").vw.getLeft()+props.get("rojcom").vw.getWidth()-props.get("rojpun").vw.getWidth())/2.0d));
// Centres the rojadv and lradv stack vertically against rojpun: with rojpun top 300 and height
// 200, and stack heights 60 and 40, the top is 300 + (200 - 100) / 2 = 350.
props.get("rojadv").vw.setTop((int)(props.get("rojpun").vw.getTop()+(props.get("rojpun").vw.getHeight()-props.get("rojadv").vw.getHeight()-props.get("lradv").vw.getHeight())/2.0d));
// Halves the space left of rojpun; with rojpun at 150 and rojadv width 100, this gives 25.
props.get("rojadv").vw.setLeft((int)((props.get("rojpun").vw.getLeft()-props.get("rojadv").vw.getWidth())/2.0d));
props.get("lradv").vw.setTop((int)(props.get("rojadv").vw.getTop()+props.get("rojadv").vw.getHeight()));
props.get("lradv").vw.setLeft((int)(props.get("rojadv").vw.getLeft()));
props.get("rojdct").vw.setTop((int)(props.get("rojpun").vw.getTop()+(props.get("rojpun").vw.getHeight()-props.get("rojdct").vw.getHeight()-props.get("lrdct").vw.getHeight())/2.0d));
// Mirrors rojadv, so rojdct's right edge sits rojadv's left distance inside rojcom; with 500,
// width 100 and 25, the left is 375.
props.get("rojdct").vw.setLeft((int)(props.get("rojcom").vw.getWidth()-props.get("rojdct").vw.getWidth()-props.get("rojadv").vw.getLeft()));
props.get("lrdct").vw.setTop((int)(props.get("rojdct").vw.getTop()+props.get("rojdct").vw.getHeight()));
props.get("lrdct").vw.setLeft((int)(props.get("rojdct").vw.getLeft()));
props.get("azupun").vw.setTop((int)(props.get("rojpun").vw.getTop()));
// The right column adds azucom's left to the left column's offsets, so rojpun's 150 becomes 650
// when azucom starts at 500.
props.get("azupun").vw.setLeft((int)(props.get("azucom").vw.getLeft()+props.get("rojpun").vw.getLeft()));
props.get("azuadv").vw.setTop((int)(props.get("rojadv").vw.getTop()));
// azuadv takes rojdct's offset and azudct takes rojadv's, so the two side groups swap sides in the
// right column.
props.get("azuadv").vw.setLeft((int)(props.get("azucom").vw.getLeft()+props.get("rojdct").vw.getLeft()));
props.get("laadv").vw.setTop((int)(props.get("azuadv").vw.getTop()+props.get("azuadv").vw.getHeight()));
props.get("laadv").vw.setLeft((int)(props.get("azuadv").vw.getLeft()));
props.get("azudct").vw.setTop((int)(props.get("rojadv").vw.getTop()));
props.get("azudct").vw.setLeft((int)(props.get("azucom").vw.getLeft()+props.get("rojadv").vw.getLeft()));
props.get("ladct").vw.setTop((int)(props.get("lradv").vw.getTop()));
props.get("ladct").vw.setLeft((int)(props.get("azucom").vw.getLeft()+props.get("rojadv").vw.getLeft()));
// Centres medp vertically; height 800 and medp height 300 give top 250.
props.get("medp").vw.setTop((int)((1.0d*height)*0.5d-props.get("medp").vw.getHeight()/2.0d));
props.get("medp").vw.setLeft((int)((1.0d*width)/2.0d-props.get("medp").vw.getWidth()/2.0d));
props.get("medb").vw.setLeft((int)(10.0d));
// medb is positioned inside medp: its bottom sits 20 pixels above medp's bottom, with 10-pixel
// margins on each side from left 10 and width medp width - 20.
props.get("medb").vw.setTop((int)((props.get("medp").vw.getHeight()-props.get("medb").vw.getHeight())-20.0d));
props.get("medb").vw.setWidth((int)(props.get("medp").vw.getWidth()-20.0d));
props.get("medl").vw.setTop((int)(10.0d));
props.get("medl").vw.setLeft((int)(10.0d));
props.get("medl").vw.setWidth((int)(props.get("medp").vw.getWidth()-20.0d));
props.get("comp").vw.setTop((int)((1.0d*height)*0.5d-props.get("comp").vw.getHeight()/2.0d));
props.get("comp").vw.setLeft((int)((1.0d*width)/2.0d-props.get("comp").vw.getWidth()/2.0d));
// come sits directly below coml, which keeps whatever position scaleAll gave it because nothing
// here moves it.
props.get("come").vw.setTop((int)(props.get("coml").vw.getTop()+props.get("coml").vw.getHeight()));
}
}

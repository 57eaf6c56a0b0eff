/*
 * Sizes and positions the views of one screen layout for the current width and height, working
 * directly on the views map passed in. It first scales (the whole layout in portrait, selected
 * bars and text sizes by 0.6 otherwise). It then pins fixed bars to the top and bottom, fills the
 * space between them with panels, and splits those panels into columns and into rows of three.
 * Most placements read the top, left, width or height of views set earlier in this method, so the
 * order of the statements is part of the layout. Every view is looked up by name; a name absent
 * from the map returns null and the following .vw access throws.
 */
package ixvevex.mg.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_formas_1 {
/**
 * Changes the views in place and returns nothing. Any exception from a missing key, or from a view
 * that does not support the text-size cast, goes up to the caller and leaves the later statements
 * unapplied.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vw, anywheresoftware.b4a.keywords.LayoutValues lv,
        java.util.Map map, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float density) throws Exception{
    // The rate is set before the branch, so the portrait call to scaleAll runs at 0.3.
    LayoutBuilder.setScaleRate(0.3);
    // portrait: scale everything; landscape: shrink bars and texts to 60%
    if (height * 1.0 > width * 1.0) {
        LayoutBuilder.scaleAll(views);
    }
    else {
        // Each bar keeps its width and is cut to 60% of its height, truncated by the int cast: a
        // 100-high bar becomes 60, and a 101-high bar becomes 60 rather than 60.6.
        views.get("panelt").vw.setHeight((int)((views.get("panelt").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("panels").vw.setHeight((int)((views.get("panels").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("rojtit").vw.setHeight((int)((views.get("rojtit").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("rojtot").vw.setHeight((int)((views.get("rojtot").vw.getHeight())*(Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("rojtot").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("rojtot").vw).getTextSize() * (Double.parseDouble(".6"))));
        views.get("nivtit").vw.setHeight((int)((views.get("nivtit").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("puntot").vw.setHeight((int)((views.get("puntot").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("azutit").vw.setHeight((int)((views.get("azutit").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("azutot").vw.setHeight((int)((views.get("azutot").vw.getHeight())*(Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("azutot").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("azutot").vw).getTextSize() * (Double.parseDouble(".6"))));
        views.get("formadesignada").vw.setHeight((int)((views.get("formadesignada").vw.getHeight())*(Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("formadesignada").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("formadesignada").vw).getTextSize() * (Double.parseDouble(".6"))));
        views.get("rojod").vw.setHeight((int)((views.get("rojod").vw.getHeight())*(Double.parseDouble(".6"))));
        views.get("azuld").vw.setHeight((int)((views.get("azuld").vw.getHeight())*(Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("rojres1").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("rojres1").vw).getTextSize() * (Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("rojsum1").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("rojsum1").vw).getTextSize() * (Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("rojcero").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("rojcero").vw).getTextSize() * (Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("azures1").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("azures1").vw).getTextSize() * (Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("azusum1").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("azusum1").vw).getTextSize() * (Double.parseDouble(".6"))));
        ((LayoutBuilder.DesignerTextSizeMethod)views.get("azucero").vw).setTextSize((float)(((LayoutBuilder.DesignerTextSizeMethod)views.get("azucero").vw).getTextSize() * (Double.parseDouble(".6"))));
        // Only br11's text size is read. The scaled value is held as a string and applied to br11,
        // then to br21 through ba32 as the same variable is reassigned, so all twelve buttons end
        // with one size (20 becomes 12 on each), whatever their own earlier sizes.
        LayoutBuilder.DesignerTextSizeMethod br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br11").vw;String br11t = BA.NumberToString (br11.getTextSize() * (Double.parseDouble(".6")));
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br21").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br31").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br12").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br22").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("br32").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba11").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba21").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba31").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba12").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba22").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));br11 = (LayoutBuilder.DesignerTextSizeMethod) views.get("ba32").vw;
    br11.setTextSize( (float) Double.parseDouble(br11t));
    }
    // Pins wobblemenu1 to the bottom edge: with height 1920 and a 150-high menu, its top becomes
    // 1770.
    views.get("wobblemenu1").vw.setTop((int)(0d +height * 1.0  - views.get("wobblemenu1").vw.getHeight() )); 
    // The top equals the toolbar's height, which leaves a band of that height above panelb.
    views.get("panelb").vw.setTop((int)(0d +views.get("actoolbarlight1").vw.getHeight() )); 
    // area is right-aligned, and lare is placed directly to its left, so area must be placed
    // first.
    views.get("area").vw.setLeft((int)(0d +width * 1.0  - views.get("area").vw.getWidth() )); 
    views.get("lare").vw.setLeft((int)(0d +views.get("area").vw.getLeft() - views.get("lare").vw.getWidth() )); 
    // Stacks upward from the bottom menu, so this line needs wobblemenu1's new top from above, and
    // panels in turn needs this top.
    views.get("formadesignada").vw.setTop((int)(0d +views.get("wobblemenu1").vw.getTop() - views.get("formadesignada").vw.getHeight() )); 
    views.get("panels").vw.setTop((int)(0d +views.get("formadesignada").vw.getTop() - views.get("panels").vw.getHeight() )); 
    // panelt sits below both the toolbar band and panelb.
    views.get("panelt").vw.setTop((int)(0d +views.get("actoolbarlight1").vw.getHeight() + views.get("panelb").vw.getHeight() )); 
    // The height is taken as the gap between panelt's bottom and panels' top before panell's own
    // top is set, which is safe because only those two views are read. Example: panels top 1500,
    // panelt top 300 and height 100 give 1100.
    views.get("panell").vw.setHeight((int)(0d +views.get("panels").vw.getTop() - (views.get("panelt").vw.getTop() + views.get("panelt").vw.getHeight()) )); 
    views.get("panell").vw.setTop((int)(0d +views.get("panelt").vw.getTop() + views.get("panelt").vw.getHeight() )); 
    views.get("panelr").vw.setHeight((int)(0d +views.get("panell").vw.getHeight() )); 
    // The three columns are 35%, 30% and 35% of the width: at 1080 that is 378, 324 and 378
    // pixels.
    views.get("panelr").vw.setWidth((int)(0d +width * (0.35) )); 
    views.get("panelr").vw.setLeft((int)(0d +0 )); 
    views.get("rojtit").vw.setWidth((int)(0d +width * (0.35) )); 
    views.get("rojtot").vw.setWidth((int)(0d +width * (0.35) )); 
    views.get("paneln").vw.setHeight((int)(0d +views.get("panell").vw.getHeight() )); 
    views.get("paneln").vw.setWidth((int)(0d +width * (0.3) )); 
    // The middle column starts where panelr ends, because panelr's left was just set to 0.
    views.get("paneln").vw.setLeft((int)(0d +views.get("panelr").vw.getWidth() )); 
    views.get("nivtit").vw.setWidth((int)(0d +width * (0.3) )); 
    // Each title and total in the middle column starts at the width of the red one beside it,
    // which keeps the header cells over their columns.
    views.get("nivtit").vw.setLeft((int)(0d +views.get("rojtit").vw.getWidth() )); 
    views.get("puntot").vw.setWidth((int)(0d +width * (0.3) )); 
    views.get("puntot").vw.setLeft((int)(0d +views.get("rojtot").vw.getWidth() )); 
    views.get("panela").vw.setHeight((int)(0d +views.get("panell").vw.getHeight() )); 
    views.get("panela").vw.setWidth((int)(0d +width * (0.35) )); 
    // Right-aligned: 1080 - 378 = 702, which is where the 378 + 324 middle column ends.
    views.get("panela").vw.setLeft((int)(0d +width * 1.0  - views.get("panela").vw.getWidth() )); 
    views.get("azutit").vw.setWidth((int)(0d +width * (0.35) )); 
    views.get("azutit").vw.setLeft((int)(0d +views.get("rojtit").vw.getWidth() + views.get("nivtit").vw.getWidth() )); 
    views.get("azutot").vw.setWidth((int)(0d +width * (0.35) )); 
    // 378 + 324 = 702 here too, so the blue total lines up with panela.
    views.get("azutot").vw.setLeft((int)(0d +views.get("rojtot").vw.getWidth() + views.get("puntot").vw.getWidth() )); 
    // Each red row is 10 narrower than its panel.
    views.get("rojres1").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
    views.get("rojsum1").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
    views.get("rojcero").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
    views.get("pun1").vw.setWidth((int)(0d +views.get("paneln").vw.getWidth() )); 
    // The blue rows take their width from panelr, not panela. Both panels are width * 0.35
    // truncated the same way, so the widths match.
    views.get("azures1").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
    views.get("azusum1").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
    views.get("azucero").vw.setWidth((int)(0d +views.get("panelr").vw.getWidth() - 10.0 )); 
     
    // A third of panelr's height goes through a string and back, then is truncated by each int
    // cast: a height of 301 gives 100 per row, so the three rows cover 300 and leave 1 free at the
    // bottom.
    String r3 = BA.NumberToString ( views.get("panelr").vw.getHeight() / 3.0);  
    views.get("rojres1").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("rojres1").vw.setTop((int)(0d +0 )); 
    views.get("rojsum1").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("rojsum1").vw.setTop((int)(0d +views.get("rojres1").vw.getTop() + views.get("rojres1").vw.getHeight() )); 
    views.get("rojcero").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    // Each row's top is the previous row's top plus its height, so the rows must be set in this
    // order.
    views.get("rojcero").vw.setTop((int)(0d +views.get("rojsum1").vw.getTop() + views.get("rojsum1").vw.getHeight() )); 

    // The blue rows are split the same way from panela's height, which equals panell's like
    // panelr's does.
    String r2 = BA.NumberToString ( views.get("panela").vw.getHeight() / 3.0); 
    views.get("azures1").vw.setHeight((int)(0d +Double.parseDouble(r2))); 
    views.get("azures1").vw.setTop((int)(0d +0 )); 
    views.get("azusum1").vw.setHeight((int)(0d +Double.parseDouble(r2))); 
    views.get("azusum1").vw.setTop((int)(0d +views.get("azures1").vw.getTop() + views.get("azures1").vw.getHeight() )); 
    views.get("azucero").vw.setHeight((int)(0d +Double.parseDouble(r2))); 
    views.get("azucero").vw.setTop((int)(0d +views.get("azusum1").vw.getTop() + views.get("azusum1").vw.getHeight() )); 
    
    // Centres pun1 vertically: a 900-high panel and a 200-high pun1 give a top of 350.
    views.get("pun1").vw.setTop((int)(0d +(views.get("paneln").vw.getHeight() - views.get("pun1").vw.getHeight()) / 2.0 )); 
    views.get("paneld").vw.setTop((int)(0d +views.get("actoolbarlight1").vw.getHeight() + views.get("panelb").vw.getHeight() )); 
    // panelb's top equals the toolbar height, so paneld's top from the line above is panelb's
    // bottom, and this height reaches down to formadesignada's top.
    views.get("paneld").vw.setHeight((int)(0d +views.get("formadesignada").vw.getTop() - (views.get("panelb").vw.getTop() + views.get("panelb").vw.getHeight()) )); 
    views.get("paneld").vw.setWidth((int)(0d +width )); 
    
    views.get("rojcom").vw.setWidth((int)(0d +width * (0.5) )); 
    views.get("azucom").vw.setWidth((int)(0d +width * (0.5) )); 
    // The two halves sit side by side, with the blue one starting where the red one ends.
    views.get("azucom").vw.setLeft((int)(0d +views.get("rojcom").vw.getWidth() )); 
    // Centres rojod in the left half: 540 wide and 200 wide give a left of 170.
    views.get("rojod").vw.setLeft((int)(0d +(views.get("rojcom").vw.getWidth() - views.get("rojod").vw.getWidth()) / 2.0 )); 
    views.get("rojod").vw.setTop((int)(0d +(views.get("paneld").vw.getHeight() - views.get("rojod").vw.getHeight()) / 2.0 )); 
    // The blue centring adds azucom's left offset: 540 + (540 - 200) / 2 = 710.
    views.get("azuld").vw.setLeft((int)(0d +views.get("azucom").vw.getLeft() + (views.get("azucom").vw.getWidth() - views.get("azuld").vw.getWidth()) / 2.0 )); 
    views.get("azuld").vw.setTop((int)(0d +(views.get("paneld").vw.getHeight() - views.get("azuld").vw.getHeight()) / 2.0 )); 
    
    // rojgan and azugan sit on paneld's bottom edge and split its width into halves.
    views.get("rojgan").vw.setTop((int)(0d +views.get("paneld").vw.getHeight() - views.get("rojgan").vw.getHeight() )); 
    views.get("rojgan").vw.setWidth((int)(0d +width * (0.5) )); 
    views.get("rojgan").vw.setLeft((int)(0d +0 )); 
    views.get("azugan").vw.setTop((int)(0d +views.get("paneld").vw.getHeight() - views.get("azugan").vw.getHeight() )); 
    views.get("azugan").vw.setWidth((int)(0d +width * (0.5) )); 
    views.get("azugan").vw.setLeft((int)(0d +views.get("rojgan").vw.getWidth() )); 
    views.get("panel4").vw.setWidth((int)(0d +width )); 
    // panel4 takes the same vertical span as panell, but across the full width.
    views.get("panel4").vw.setHeight((int)(0d +views.get("panels").vw.getTop() - (views.get("panelt").vw.getTop() + views.get("panelt").vw.getHeight()) )); 
    views.get("panel4").vw.setTop((int)(0d +views.get("panelt").vw.getTop() + views.get("panelt").vw.getHeight() )); 
    // This reads br11's left as it stands before the assignment further down that sets it to 10.
    views.get("ba12").vw.setLeft((int)(0d +width * 1.0  - views.get("ba12").vw.getWidth() - (views.get("br11").vw.getLeft()) )); 
    views.get("ba22").vw.setLeft((int)(0d +views.get("ba12").vw.getLeft() )); 
    views.get("ba32").vw.setLeft((int)(0d +views.get("ba12").vw.getLeft() )); 
    views.get("ba11").vw.setLeft((int)(0d +views.get("ba12").vw.getLeft() - views.get("ba11").vw.getWidth() - (views.get("br11").vw.getLeft()) )); 
    views.get("ba21").vw.setLeft((int)(0d +views.get("ba11").vw.getLeft() )); 
    views.get("ba31").vw.setLeft((int)(0d +views.get("ba11").vw.getLeft() )); 
    // ln1 is centred horizontally in panel4, and ln2 and ln3 copy its left.
    views.get("ln1").vw.setLeft((int)(0d +(views.get("panel4").vw.getWidth() - views.get("ln1").vw.getWidth()) / 2.0 )); 
    views.get("ln2").vw.setLeft((int)(0d +views.get("ln1").vw.getLeft() )); 
    views.get("ln3").vw.setLeft((int)(0d +views.get("ln1").vw.getLeft() )); 
     
    // r3 is reused for a third of panel4's height, with the same truncation as the rows above. The
    // three br rows of each column stack from top 0.
    r3 = BA.NumberToString ( views.get("panel4").vw.getHeight() / 3.0);  
    views.get("br11").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br11").vw.setTop((int)(0d +0 )); 
    views.get("br21").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br21").vw.setTop((int)(0d +views.get("br11").vw.getTop() + views.get("br11").vw.getHeight() )); 
    views.get("br31").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br31").vw.setTop((int)(0d +views.get("br21").vw.getTop() + views.get("br21").vw.getHeight() )); 
    views.get("br12").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br12").vw.setTop((int)(0d +0 )); 
    views.get("br22").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br22").vw.setTop((int)(0d +views.get("br12").vw.getTop() + views.get("br12").vw.getHeight() )); 
    views.get("br32").vw.setHeight((int)(0d +Double.parseDouble(r3))); 
    views.get("br32").vw.setTop((int)(0d +views.get("br22").vw.getTop() + views.get("br22").vw.getHeight() )); 
    
    // r4 holds the same third of panel4's height and sizes the ba rows and the ln rows alike.
    String r4 = BA.NumberToString ( views.get("panel4").vw.getHeight() / 3.0);  
    views.get("ba11").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba11").vw.setTop((int)(0d +0 )); 
    views.get("ba21").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba21").vw.setTop((int)(0d +views.get("ba11").vw.getTop() + views.get("ba11").vw.getHeight() )); 
    views.get("ba31").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba31").vw.setTop((int)(0d +views.get("ba21").vw.getTop() + views.get("ba21").vw.getHeight() )); 
    views.get("ba12").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba12").vw.setTop((int)(0d +0 )); 
    views.get("ba22").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba22").vw.setTop((int)(0d +views.get("ba12").vw.getTop() + views.get("ba12").vw.getHeight() )); 
    views.get("ba32").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ba32").vw.setTop((int)(0d +views.get("ba22").vw.getTop() + views.get("ba22").vw.getHeight() )); 
    views.get("ln1").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ln1").vw.setTop((int)(0d +0 )); 
    views.get("ln2").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ln2").vw.setTop((int)(0d +views.get("ln1").vw.getTop() + views.get("ln1").vw.getHeight() )); 
    views.get("ln3").vw.setHeight((int)(0d +Double.parseDouble(r4))); 
    views.get("ln3").vw.setTop((int)(0d +views.get("ln2").vw.getTop() + views.get("ln2").vw.getHeight() )); 
     
    // Two columns with three gaps of 10 fit into panelr's width: (378 - 30) / 2 = 174.
    String r5 = BA.NumberToString ( (views.get("panelr").vw.getWidth() - (Double.parseDouble("10") * 3.0)) / 2.0);  
    views.get("br11").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("br21").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("br31").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("br12").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("br22").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("br32").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    // The first br column starts 10 from the left, and the second starts after that column plus
    // another gap: 10 + 174 + 10 = 194.
    views.get("br11").vw.setLeft((int)(0d +Double.parseDouble("10") )); 
    views.get("br21").vw.setLeft((int)(0d +Double.parseDouble("10") )); 
    views.get("br31").vw.setLeft((int)(0d +Double.parseDouble("10") )); 
    views.get("br12").vw.setLeft((int)(0d +Double.parseDouble("10") + Double.parseDouble(r5) + Double.parseDouble("10") )); 
    views.get("br22").vw.setLeft((int)(0d +Double.parseDouble("10") + Double.parseDouble(r5) + Double.parseDouble("10") )); 
    views.get("br32").vw.setLeft((int)(0d +Double.parseDouble("10") + Double.parseDouble(r5) + Double.parseDouble("10") )); 
     
    views.get("ba11").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("ba21").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("ba31").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("ba12").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("ba22").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    views.get("ba32").vw.setWidth((int)(0d +Double.parseDouble(r5))); 
    // Places the first ba column so that two columns and two gaps of 10 end at the right edge:
    // 1080 - 348 - 20 = 712.
    String r6 = BA.NumberToString (width * 1.0 - views.get("ba11").vw.getWidth() * 2.0 - Double.parseDouble("10") * 2.0);  
    views.get("ba11").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
    views.get("ba21").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
    views.get("ba31").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
     
    // The second ba column ends 10 from the right edge: 1080 - 174 - 10 = 896, which leaves a 10
    // gap after the first column's right edge at 886. ba21's width is r5, set above.
    r6 = BA.NumberToString (width * 1.0 - views.get("ba21").vw.getWidth()  - Double.parseDouble("10"));  
    views.get("ba12").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
    views.get("ba22").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
    views.get("ba32").vw.setLeft((int)(0d +Double.parseDouble(r6))); 
    // label1 gets the same 10 left margin that the button columns use.
    views.get("label1").vw.setLeft((int)(0d +10 )); 

}
}

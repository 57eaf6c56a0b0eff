// Stand-in for the B4A Core library's Typeface (Basic4Android): built-in typefaces and fonts from the assets
// (FONTAWESOME is the asset fontawesome.ttf).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static Typeface getDEFAULT() { return Typeface.DEFAULT; }
    public static Typeface getDEFAULT_BOLD() { return Typeface.DEFAULT_BOLD; }
    public static Typeface getSANS_SERIF() { return Typeface.SANS_SERIF; }
    public static Typeface getSERIF() { return Typeface.SERIF; }
    public static Typeface getMONOSPACE() { return Typeface.MONOSPACE; }
    public static Typeface getFONTAWESOME() { return LoadFromAssets("fontawesome.ttf"); }
    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}

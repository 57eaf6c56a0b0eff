// Stand-in for the B4A Core library's Typeface (Basic4Android): built-in typefaces and fonts from the assets
// (FONTAWESOME is the asset fontawesome.ttf).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static Typeface getFONTAWESOME() { return LoadFromAssets("fontawesome.ttf"); }
    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}

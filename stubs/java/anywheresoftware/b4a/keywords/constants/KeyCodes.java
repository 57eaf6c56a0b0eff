// Stand-in for the B4A Core library's KeyCodes constants (Basic4Android): android.view.KeyEvent codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = 4;
}

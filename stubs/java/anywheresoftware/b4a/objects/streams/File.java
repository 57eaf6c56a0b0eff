// Stand-in for the B4A Core library's File object (Basic4Android): the app's folders ("AssetsDir" marks the
// read-only assets). All members are static.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
    public static final String ASSETS = "AssetsDir";

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    public static String getDirAssets() { return ASSETS; }
}

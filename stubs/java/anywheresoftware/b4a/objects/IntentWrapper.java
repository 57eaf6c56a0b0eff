// Stand-in for the B4A Core library's Intent object (Basic4Android): a wrapper over android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void AddCategory(String category) { getObject().addCategory(category); }
    public void SetPackage(String packageName) { getObject().setPackage(packageName); }
    public void setFlags(int flags) { getObject().setFlags(flags); }
}

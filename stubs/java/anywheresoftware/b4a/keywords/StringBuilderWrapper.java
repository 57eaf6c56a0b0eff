// Stand-in for the B4A Core library's StringBuilder (Basic4Android): a wrapper over java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() { setObject(new StringBuilder()); }
    public int getLength() { return getObject().length(); }
    public String ToString() { return getObject().toString(); }
}

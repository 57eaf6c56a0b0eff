// Stand-in for the B4A Core library's layout loading (LayoutBuilder.loadLayout and the .bal format): reads a
// layout from assets/<name in lower case>.json, creates each view through its wrapper, binds the loading
// module's fields, creates the custom views and runs the layout's designer script.
// JSON: {"views":[{"name","type","parent","left","top","width","height" (dip), "color","text","textColor",
// "textSize" (sp),"gravity","typeface","visible","enabled","image","items","panelHeight","class"}]}
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

public class LayoutLoader {
    private static int loading;
    private static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();

    /** True while a layout is being built: views raise no events then. */
    public static boolean isLoading() { return loading > 0; }

    /** The designer name (lower case) of a view created by a layout, or null. */
    public static String nameOf(View v) { synchronized (names) { return names.get(v); } }

    /** Loads into parent, whose size (for the designer script) comes from its layout params or its current size. */
    public static LayoutValues load(BA ba, ViewGroup parent, String name) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int w = lp != null && lp.width >= 0 ? lp.width : parent.getWidth();
        int h = lp != null && lp.height >= 0 ? lp.height : parent.getHeight();
        return load(ba, parent, name, w, h);
    }

    public static LayoutValues load(BA ba, ViewGroup parent, String name, int parentWidth, int parentHeight) {
        String file = name.toLowerCase(BA.cul);
        loading++;
        try {
            JSONArray views = new JSONObject(readAsset(ba, file + ".json")).getJSONArray("views");
            float density = ba.context.getResources().getDisplayMetrics().density;
            Class<?> module = moduleClass(ba);
            Object owner = ba.getEventsTarget() != null ? ba.getEventsTarget()
                    : (module != null && module.isInstance(ba.activity) ? ba.activity : null);
            // B4X custom views of this layout: instance, base panel, base size before the script
            java.util.ArrayList<Object[]> created = new java.util.ArrayList<Object[]>();
            HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> map = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
            for (int i = 0; i < views.length(); i++) {
                JSONObject j = views.getJSONObject(i);
                String vname = j.getString("name").toLowerCase(BA.cul);
                String pname = j.optString("parent", "").toLowerCase(BA.cul);
                ViewGroup p = pname.length() == 0 ? parent : containers.get(pname);
                if (p == null) throw new RuntimeException("Layout " + name + ": view " + vname + " has an unknown parent " + pname);
                BALayout.LayoutParams params = new BALayout.LayoutParams(px(j, "left", density), px(j, "top", density),
                        px(j, "width", density), px(j, "height", density));
                String type = j.optString("type", "Panel");
                Field field = field(module, "_" + vname);
                ViewWrapper<?> entry;
                if (type.equals("CustomView")) {
                    entry = customView(ba, module, owner, field, p, params, j, vname, created);
                } else {
                    ViewWrapper<?> w = newWrapper(type, field);
                    w.Initialize(ba, vname);
                    View v = w.getObject();
                    p.addView(v, params);
                    apply(ba, w, j, density);
                    if (w instanceof ACToolbarLightWrapper) ((ACToolbarLightWrapper) w).makeSupportActionBar();
                    if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
                        containers.put(vname, w instanceof ScrollViewWrapper ? ((ScrollViewWrapper) w).getPanel().getObject() : (ViewGroup) v);
                    }
                    bind(field, owner, w);
                    entry = w;
                }
                synchronized (names) { names.put(entry.getObject(), vname); }
                map.put(vname, new LayoutBuilder.ViewWrapperAndAnchor(entry));
            }
            runScript(ba, parent, file, map, parentWidth, parentHeight, density);
            for (Object[] c : created) baseResize(c);
            return new LayoutValues();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Layout " + name + ": " + e, e);
        } finally {
            loading--;
        }
    }

    private static String readAsset(BA ba, String file) throws Exception {
        Context c = BA.applicationContext != null ? BA.applicationContext : ba.context;
        InputStream in = c.getAssets().open(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static int px(JSONObject j, String key, float density) {
        return (int) Math.round(j.optDouble(key, 0) * density);
    }

    private static Class<?> moduleClass(BA ba) {
        if (ba.getEventsTarget() != null) return ba.getEventsTarget().getClass();
        if (ba.activity != null && ba.activity.getClass().getName().equals(ba.className)) return ba.activity.getClass();
        try { return Class.forName(ba.className); } catch (Exception e) { return null; }
    }

    private static Field field(Class<?> module, String name) {
        if (module == null) return null;
        try { return module.getField(name); } catch (NoSuchFieldException e) { return null; }
    }

    /** Stores the wrapper (or custom view instance) in the module field when the types agree. */
    private static void bind(Field f, Object owner, Object value) throws IllegalAccessException {
        if (f == null || !f.getType().isInstance(value)) return;
        boolean isStatic = Modifier.isStatic(f.getModifiers());
        if (isStatic) f.set(null, value);
        else if (owner != null) f.set(owner, value);
    }

    private static ViewWrapper<?> newWrapper(String type, Field f) throws Exception {
        if (f != null && ViewWrapper.class.isAssignableFrom(f.getType()) && !Modifier.isAbstract(f.getType().getModifiers())
                && f.getType() != ViewWrapper.class && f.getType() != ConcreteViewWrapper.class)
            return (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
        if (type.equals("Panel")) return new PanelWrapper();
        if (type.equals("Label")) return new LabelWrapper();
        if (type.equals("Button")) return new ButtonWrapper();
        if (type.equals("EditText")) return new EditTextWrapper();
        if (type.equals("ImageView")) return new ImageViewWrapper();
        if (type.equals("ScrollView")) return new ScrollViewWrapper();
        if (type.equals("Switch")) return new SwitchWrapper();
        if (type.equals("RadioButton")) return new CompoundButtonWrapper.RadioButtonWrapper();

        if (type.equals("ACSpinner")) return new ACSpinnerWrapper();
        if (type.equals("ACToolbarLight")) return new ACToolbarLightWrapper();
        if (type.equals("TabStrip")) return new TabStripViewPager();

        throw new RuntimeException("unknown view type " + type);
    }

    /** Applies the designer properties of j to a created view. */
    private static void apply(BA ba, ViewWrapper<?> w, JSONObject j, float density) throws Exception {
        View v = w.getObject();
        if (j.has("color")) w.setColor(color(j.getString("color")));
        if (v instanceof TextView && !(w instanceof SpinnerWrapper)) {
            TextView t = (TextView) v;
            if (j.has("text")) t.setText(j.getString("text"));
            if (j.has("textColor")) t.setTextColor(color(j.getString("textColor")));
            if (j.has("textSize")) t.setTextSize((float) j.getDouble("textSize"));
            if (j.has("gravity")) t.setGravity(gravity(j.getString("gravity")));
            else if (w instanceof LabelWrapper) t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (j.has("typeface")) t.setTypeface(j.getString("typeface").equalsIgnoreCase("bold") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (w instanceof SpinnerWrapper) {
            SpinnerWrapper s = (SpinnerWrapper) w;
            if (j.has("textSize")) s.setTextSize((float) j.getDouble("textSize"));
            if (j.has("textColor")) s.setTextColor(color(j.getString("textColor")));

            JSONArray items = j.optJSONArray("items");
            if (items != null) for (int i = 0; i < items.length(); i++) s.Add(items.getString(i));
        }
        if (v instanceof ImageView && j.has("image")) {
            Bitmap b = BitmapFactory.decodeStream((BA.applicationContext != null ? BA.applicationContext : ba.context).getAssets().open(j.getString("image")));
            ((ImageView) v).setImageBitmap(b);
        }
        if (w instanceof ScrollViewWrapper) {
            View inner = ((ScrollViewWrapper) w).getObject().getChildAt(0);
            inner.getLayoutParams().width = w.getWidth();
            inner.getLayoutParams().height = px(j, "panelHeight", density) > 0 ? px(j, "panelHeight", density) : w.getHeight();
        }
        if (w instanceof ACToolbarLightWrapper) {
            ACToolbarLightWrapper t = (ACToolbarLightWrapper) w;
            if (j.has("textColor")) { t.setTitleTextColor(color(j.getString("textColor"))); t.setSubTitleTextColor(color(j.getString("textColor"))); }
        }
        if (j.has("visible")) w.setVisible(j.getBoolean("visible"));
        if (j.has("enabled")) w.setEnabled(j.getBoolean("enabled"));
    }

    static int color(String s) { return Color.parseColor(s.trim()); }

    static int gravity(String s) {
        int g = 0;
        for (String part : s.toLowerCase(BA.cul).split("[|, ]+")) {
            if (part.equals("center")) g |= Gravity.CENTER;
            else if (part.equals("center_vertical")) g |= Gravity.CENTER_VERTICAL;
        }
        return g;
    }

    /** A custom view: a base panel at the designed place, then the class creates its view on it. */
    private static ViewWrapper<?> customView(BA ba, Class<?> module, Object owner, Field field, ViewGroup p,
                                             BALayout.LayoutParams params, JSONObject j, String vname,
                                             java.util.ArrayList<Object[]> created) throws Exception {
        float density = ba.context.getResources().getDisplayMetrics().density;
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        p.addView(base.getObject(), params);
        if (j.has("color")) base.setColor(color(j.getString("color")));
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        apply(ba, label, labelProps(j), density);
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        if (ba.activity != null && module != null && module.isInstance(ba.activity)) props.Put("activity", new ActivityWrapper(ba, "activity"));
        String eventName = vname;
        Class<?> cls = Class.forName(j.getString("class"));
        Object instance = cls.getDeclaredConstructor().newInstance();
        ViewWrapper<?> entry;
        try {
            if (instance instanceof Common.DesignerCustomView) {
                Common.DesignerCustomView cv = (Common.DesignerCustomView) instance;
                cv._initialize(ba, null, eventName);
                cv.DesignerCreateView(base, label, props);
                entry = instance instanceof ViewWrapper ? (ViewWrapper<?>) instance : base;
            } else {
                Object callback = ba.getEventsTarget() != null ? ba.getEventsTarget() : module;
                method(cls, "_initialize").invoke(instance, ba, callback, eventName);
                method(cls, "_designercreateview").invoke(instance, base, label, props);
                created.add(new Object[]{instance, base, base.getWidth(), base.getHeight()});
                entry = base;
            }
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
        bind(field, owner, instance);
        return entry;
    }

    /** Like B4A, a B4X custom view whose base the designer script resized gets Base_Resize(Width, Height). */
    private static void baseResize(Object[] c) throws Exception {
        PanelWrapper base = (PanelWrapper) c[1];
        int w = base.getWidth(), h = base.getHeight();
        if (w == (Integer) c[2] && h == (Integer) c[3]) return;
        for (Method m : c[0].getClass().getMethods())
            if (m.getName().equals("_base_resize") && m.getParameterTypes().length == 2) {
                try {
                    m.invoke(c[0], convert(w, m.getParameterTypes()[0]), convert(h, m.getParameterTypes()[1]));
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
            }
    }

    private static Object convert(int v, Class<?> t) {
        if (t == double.class || t == Double.class) return (double) v;
        if (t == float.class || t == Float.class) return (float) v;
        return v;
    }

    private static JSONObject labelProps(JSONObject j) throws Exception {
        JSONObject l = new JSONObject();
        for (String k : new String[]{"text", "textColor", "textSize"})
            if (j.has(k)) l.put(k, j.get(k));
        return l;
    }

    private static Method method(Class<?> cls, String name) {
        for (Method m : cls.getMethods()) if (m.getName().equals(name) && m.getParameterTypes().length == 3) return m;
        throw new RuntimeException(cls.getName() + " has no " + name + " with 3 parameters");
    }

    private static void runScript(BA ba, ViewGroup parent, String file, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> map,
                                  int w, int h, float density) throws Exception {
        Class<?> script;
        try { script = Class.forName("ixvevex.mg.designerscripts.LS_" + file); } catch (ClassNotFoundException e) { return; }
        Method m = null;
        for (Method x : script.getMethods()) if (x.getName().equals("LS_general")) m = x;
        if (m == null) return;
        try {
            m.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), map, w, h, density);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw new RuntimeException("Designer script LS_" + file + " failed: " + t, t);
        }
    }
}

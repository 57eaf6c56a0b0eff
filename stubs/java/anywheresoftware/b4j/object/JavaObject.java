// Stand-in for the JavaObject library (anywheresoftware.b4j.object, used by B4A): calls Java members by
// reflection. Holding a Class means static calls on that class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static final HashMap<Class<?>, Class<?>> BOXES = new HashMap<Class<?>, Class<?>>();
    static {
        BOXES.put(int.class, Integer.class); BOXES.put(long.class, Long.class);
        BOXES.put(double.class, Double.class); BOXES.put(float.class, Float.class);
        BOXES.put(boolean.class, Boolean.class); BOXES.put(short.class, Short.class);
        BOXES.put(byte.class, Byte.class); BOXES.put(char.class, Character.class);
    }

    private static Class<?> load(String className) throws ClassNotFoundException {
        return Class.forName(className, true, JavaObject.class.getClassLoader());
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(load(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : load(className).getConstructors())
            if (matches(c.getParameterTypes(), a)) {
                setObject(call(c, null, a));
                return this;
            }
        throw new RuntimeException("Constructor not found: " + className);
    }

    /** The activity the BA shows things on; its context when there is none. */
    public JavaObject InitializeContext(BA ba) {
        Object a = ba.findActivity();
        setObject(a != null ? a : ba.context);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Object target = getObject();
        if (target instanceof Class) {
            Method m = find((Class<?>) target, name, a, true);
            if (m != null) return call(m, null, a);
        }
        Method m = find(target.getClass(), name, a, false);
        if (m == null) throw new RuntimeException("Method not found: " + name + " on " + target.getClass().getName());
        return call(m, target, a);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    private static Method find(Class<?> cls, String name, Object[] args, boolean statics) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == statics
                    && matches(m.getParameterTypes(), args)) return m;
        if (!statics) // a static method called through an instance
            for (Method m : cls.getMethods())
                if (m.getName().equals(name) && matches(m.getParameterTypes(), args)) return m;
        return null;
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            if (a == null) {
                if (t.isPrimitive()) return false;
            } else if (t.isPrimitive()) {
                if (!(BOXES.get(t).isInstance(a) || widens(a, t))) return false;
            } else if (!t.isInstance(a)) return false;
        }
        return true;
    }

    private static boolean widens(Object a, Class<?> t) {
        if (!(a instanceof Number) || a instanceof Double || a instanceof Float && t != double.class) return false;
        if (t == long.class) return a instanceof Integer || a instanceof Short || a instanceof Byte;
        return t == double.class || t == float.class;
    }

    /** Boxed numbers passed to a wider primitive parameter are converted (Integer -> long...). */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = args.clone();
        for (int i = 0; i < types.length; i++) {
            if (!(r[i] instanceof Number)) continue;
            Number n = (Number) r[i];
            if (types[i] == long.class) r[i] = n.longValue();
            else if (types[i] == double.class) r[i] = n.doubleValue();
            else if (types[i] == float.class) r[i] = n.floatValue();
        }
        return r;
    }

    private static Object call(Member member, Object target, Object[] args) throws Exception {
        try {
            if (member instanceof Method) {
                Method m = (Method) member;
                try { m.setAccessible(true); } catch (RuntimeException ignored) { }
                return m.invoke(target, convert(m.getParameterTypes(), args));
            }
            Constructor<?> c = (Constructor<?>) member;
            return c.newInstance(convert(c.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            throw new RuntimeException(t);
        }
    }
}

// Stand-in for the B4A runtime's BA class (Basic4Android core library, not available from a registry):
// one per module and per activity instance; maps subs by name and raises events on them, resumes
// subs waiting in Wait For, and holds the process-wide handler, locale and application context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static String packageName;
    /** Subs waiting in Wait For, across all modules. */
    static final ArrayList<Waiting> waiting = new ArrayList<Waiting>();
    private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
    private static final ArrayList<Activity> activities = new ArrayList<Activity>();
    private static Application registeredWith;

    public final Context context;
    public final Activity activity;
    public Service service;
    public final String className;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    /** The class instance whose subs are called (null for static modules). */
    private final Object eventsTarget;
    private final BA parentBA;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        final HashMap<Integer, IOnActivityResult> onActivityResults = new HashMap<Integer, IOnActivityResult>();
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    static class Waiting {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object sender;
        Waiting(String event, BA ba, ResumableSub rs, Object sender) {
            this.event = event; this.ba = ba; this.rs = rs; this.sender = sender;
        }
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.className = className;
        this.eventsTarget = null;
        this.parentBA = null;
        packageName = notUsed;
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
        init(context);
    }

    /** The BA of a class instance: its events run on that instance. */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.parentBA = parentBA;
        this.htSubs = htSubs;
        this.sharedProcessBA = new SharedProcessBA();
        this.sharedProcessBA.activityBA = parentBA.sharedProcessBA.activityBA;
    }

    private static void init(Context context) {
        if (applicationContext == null)
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Context app = context.getApplicationContext();
        if (app instanceof Application && registeredWith != app) {
            registeredWith = (Application) app;
            registeredWith.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { activities.add(a); currentActivity = new WeakReference<Activity>(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) {
                    if (!activities.contains(a)) activities.add(a);
                    currentActivity = new WeakReference<Activity>(a);
                }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) {
                    activities.remove(a);
                    if (currentActivity.get() == a) currentActivity = new WeakReference<Activity>(null);
                }
            });
        }
    }

    /** The activity in front (the last created or resumed, not yet destroyed), or null. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Every activity created and not yet destroyed. */
    public static ArrayList<Activity> getActivities() {
        return new ArrayList<Activity>(activities);
    }

    /** The activity this BA can show things on: its own, its module's, or the one in front. */
    public Activity findActivity() {
        if (activity != null && !activity.isFinishing()) return activity;
        if (sharedProcessBA.activityBA != null) {
            BA a = sharedProcessBA.activityBA.get();
            if (a != null && a.activity != null && !a.activity.isFinishing()) return a.activity;
        }
        if (parentBA != null) return parentBA.findActivity();
        return getCurrentActivity();
    }

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.startsWith("_") && Modifier.isPublic(m.getModifiers()))
                subs.put(n.substring(1).toLowerCase(cul), m);
        }
        htSubs = subs;
    }

    public Object getEventsTarget() { return eventsTarget; }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) { sharedProcessBA.paused = value; }
    public boolean isActivityPaused() { return parentBA != null ? parentBA.isActivityPaused() : sharedProcessBA.paused; }
    public boolean runHook(String hookName, Object target, Object[] args) { return false; }
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    /**
     * An empty body in this stub, so the exception is not kept; B4A stores it here so that
     * LastException can return it inside a Catch block.
     */
    public void setLastException(Exception e) { }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * In this stub allowDuringPause and throwErrorIfMissing are ignored: the event is raised even
     * while the activity is paused, and a missing sub quietly gives null. B4A instead skips an
     * event that arrives while the activity is paused unless allowDuringPause is true, and throws
     * when the sub is missing and throwErrorIfMissing is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        Waiting w = takeWaiting(event, sender);
        try {
            if (w != null) {
                w.rs.resume(w.ba, params);
                return null;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) return null;
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Waiting takeWaiting(String event, Object sender) {
        synchronized (waiting) {
            for (int i = 0; i < waiting.size(); i++) {
                Waiting w = waiting.get(i);
                if (w.event.equals(event) && w.ba.sharedProcessBA == sharedProcessBA
                        && (w.sender == null || w.sender == sender)) {
                    waiting.remove(i);
                    return w;
                }
            }
        }
        return null;
    }

    /** Registers a sub that waits for an event on this BA (sender null: from any sender). */
    public void waitFor(String event, ResumableSub rs, Object sender) {
        synchronized (waiting) {
            waiting.add(new Waiting(event.toLowerCase(cul), this, rs, sender));
        }
    }

    /** Resumes a sub that waits for the completion of another (Wait For (rs) Complete). */
    public static void completeResumableSub(final ResumableSub rs, final Object result) {
        handler.post(new Runnable() {
            public void run() {
                Waiting found = null;
                synchronized (waiting) {
                    for (Waiting w : waiting)
                        if (w.event.equals("complete") && w.sender == rs) { found = w; break; }
                    if (found != null) waiting.remove(found);
                }
                // resume the waiting sub itself (it is no longer in the list, so raiseEvent would miss it)
                if (found != null) {
                    try {
                        found.rs.resume(found.ba, new Object[] {result});
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, false, event, false, params); }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object instance, int index, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, false, event, throwErrorIfMissing, params); }
        });
    }

    /** Starts an activity for its result; the callback gets the answer (VoiceRecognition). */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = findActivity();
        int code = (int) (System.nanoTime() & 0xffff);
        BA owner = this;
        if (a != null && sharedProcessBA.activityBA == null && parentBA != null) owner = parentBA;
        owner.sharedProcessBA.onActivityResults.put(code, callback);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult r = sharedProcessBA.onActivityResults.remove(requestCode);
        if (r != null) r.ResultArrived(resultCode, intent);
    }

    /**
     * This stub prints the text to standard output; B4A writes it to the Android log instead.
     */
    public static void LogInfo(String s) { System.out.println(s); }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }
    public static String NumberToString(int value) { return Integer.toString(value); }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    /**
     * Any text other than "true", in any letter case, gives false in this stub; B4A throws an
     * error when the text cannot be parsed as a boolean.
     */
    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    /** The index of the first value equal to o (numbers by value, the rest by text), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (String.valueOf(o).equals(String.valueOf(v))) return i;
        }
        return -1;
    }
}

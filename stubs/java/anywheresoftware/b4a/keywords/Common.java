// Stand-in for the B4A Core library's Common keywords (Basic4Android): constants, module calls, dialogs,
// toasts, Wait For and the keyword functions the app uses. Every member is static (modules reach it
// through a null `__c` field).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static keyword functions for the modules, which reach a component by its Class or by its
 * lower-cased name under the app package. Calls find the module's running BA through its static
 * processBA field and raise the sub there as an event. Delayed calls, dialogs and Wait For also
 * end in events raised on a BA.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = initDensity();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    private static float initDensity() {
        try {
            Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
            return r.getDisplayMetrics().density;
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    public static class Application {
        public static String getLabelName() {
            Context c = BA.applicationContext;
            return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
        }
    }

    /** Implemented by Java custom views that the layout loader creates (zalmeVan). */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper label, anywheresoftware.b4a.objects.collections.Map props);
    }

    /** What a resumable sub returns to its caller (Wait For (sub) Complete). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- keyword functions ----
    public static int Asc(char c) { return c; }
    public static char Chr(int code) { return (char) code; }
    public static String NumberToString(int v) { return BA.NumberToString(v); }

    /** B4A NumberFormat: at least minInt integer digits, at most maxFrac decimals, with grouping. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minInt);
        nf.setMaximumFractionDigits(maxFrac);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(true);
        return nf.format(number);
    }

    public static boolean IsNumber(String s) {
        if (s == null) return false;
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int DipToCurrent(int length) { return (int) (Density * length); }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    // ---- modules: activities, services, subs ----
    private static String packageName() {
        return BA.packageName != null ? BA.packageName : BA.applicationContext.getPackageName();
    }

    /** A module Class, or its name ("PanelC" is ixvevex.mg.panelc). */
    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class) return (Class<?>) component;
        if (component instanceof String) {
            try {
                return Class.forName(packageName() + "." + ((String) component).toLowerCase(Locale.US));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Module not found: " + component, e);
            }
        }
        throw new RuntimeException("Not a module: " + component);
    }

    private static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Context uiContext(BA ba) {
        Activity a = ba == null ? null : ba.findActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else if (activity instanceof IntentWrapper) i = ((IntentWrapper) activity).getObject();
        else i = new Intent(BA.applicationContext, moduleClass(activity));
        Context c = uiContext(ba);
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    private static Intent serviceIntent(Object service) {
        if (service instanceof Intent) return (Intent) service;
        if (service instanceof IntentWrapper) return ((IntentWrapper) service).getObject();
        return new Intent(BA.applicationContext, moduleClass(service));
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(serviceIntent(service));
    }

    /** Starts the service at the given time (ms since epoch); scheduled on the main handler. */
    public static void StartServiceAt(final BA ba, final Object service, long time, boolean duringSleep) {
        // duringSleep is ignored, and the start is only a delayed post on the main handler, so it
        // is lost if the process ends first; B4A schedules it with the system AlarmManager
        // instead.
        long delay = Math.max(0, time - System.currentTimeMillis());
        BA.handler.postDelayed(new Runnable() {
            public void run() { StartService(ba, service); }
        }, delay);
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(serviceIntent(service));
    }

    /** The BA a sub of this component runs on, or null when the module has none yet. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        return (BA) staticField(moduleClass(component), "processBA");
    }

    private static Object callNow(Object component, String sub, Object... args) {
        BA target = targetBA(component);
        if (target == null) {
            BA.LogInfo("CallSub: " + component + " is not running; " + sub + " skipped.");
            return null;
        }
        return target.raiseEvent(null, sub.toLowerCase(Locale.US), args);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) { callLater(ba, component, sub, new Object[0]); }
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object a1) { callLater(ba, component, sub, new Object[] {a1}); }
    public static void CallSubDelayed3(BA ba, Object component, String sub, Object a1, Object a2) { callLater(ba, component, sub, new Object[] {a1, a2}); }

    private static void callLater(final BA ba, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            int attempts;
            public void run() {
                if (!(component instanceof B4AClass)) {
                    Class<?> cls = moduleClass(component);
                    // a service that is not running is started first; the call waits for its service_create
                    if (Service.class.isAssignableFrom(cls) && staticField(cls, "mostCurrent") == null) {
                        if (attempts == 0) StartService(ba, cls);
                        if (attempts++ < 1000) BA.handler.postDelayed(this, 10);
                        else BA.LogInfo("CallSubDelayed: service " + cls.getName() + " did not start; " + sub + " skipped.");
                        return;
                    }
                    // a paused activity gets the call when it is in front again
                    if (Activity.class.isAssignableFrom(cls) && (staticField(cls, "mostCurrent") == null || IsPaused(ba, cls))) {
                        // The call is dropped after 1000 tries 10 ms apart, about 10 seconds,
                        // while B4A holds a call to a paused activity until that activity resumes.
                        if (attempts++ < 1000) BA.handler.postDelayed(this, 10);
                        else BA.LogInfo("CallSubDelayed: " + cls.getName() + " is not in front; " + sub + " skipped.");
                        return;
                    }
                }
                callNow(component, sub, args);
            }
        });
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA target = targetBA(component);
        return target == null || target.isActivityPaused();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Finishes every activity and ends the process (its services end with it). */
    public static void ExitApplication() {
        ArrayList<Activity> all = BA.getActivities();
        Activity front = BA.getCurrentActivity();
        if (front != null && !all.contains(front)) all.add(front);
        for (Activity a : all) a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---- dialogs ----
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return showDialog(message, title, "OK", "", "", null, ba, true);
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        Bitmap bmp = icon == null ? null : icon.getObjectOrNull();
        return showDialog(message, title, positive, cancel, negative, bmp, ba, cancelable);
    }

    /** An AlertDialog whose buttons raise msgbox_result(DialogResponse) on ba; an empty text means no button. */
    private static Object showDialog(CharSequence message, CharSequence title, String positive, String cancel,
                                     String negative, Bitmap icon, final BA ba, boolean cancelable) {
        Activity a = ba.findActivity();
        if (a == null) {
            BA.LogInfo("Msgbox: no activity to show \"" + message + "\"");
            return null;
        }
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(null, "msgbox_result", which); // BUTTON_POSITIVE/NEGATIVE/NEUTRAL = -1/-2/-3
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL); }
        });
        final AlertDialog d = b.create();
        d.show();
        return d;
    }

    // ---- resumable subs ----
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        Object key = sender instanceof ResumableSubWrapper ? ((ResumableSubWrapper) sender).getObjectOrNull() : sender;
        ba.waitFor(event, rs, key);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }

}

// Stand-in for the Android device, its launcher and the system parts Robolectric doesn't play: starts the app
// as the launcher does, builds/resumes/finishes the activities and creates/starts/destroys the services the app
// asks for (Robolectric only records those intents), answers the speech recogniser, reports the battery, gives an
// android_id and media info, lets time pass, ends the process, and plays a user's touches, keys and camera.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Device {
    public static final String PKG = "ixvevex.mg";
    /**
     * The same fixed android_id is written at every launch and restart, whereas on real devices
     * the value differs from one device to another.
     */
    public static final String ANDROID_ID = "5f3c9a1e07b24d68";
    /** Packages whose static fields make up the app's process state. */
    static final String[] PROCESS_PACKAGES = {"ixvevex", "anywheresoftware", "de", "adr", "zalmevan", "main", "mysql"};
    static final long SETTLE_MS = 300, SOON_MS = 50, HTTP_WAIT_MS = 10_000;

    /** A running activity and where it is in its lifecycle. */
    static final class Act {
        final ActivityController<? extends Activity> c;
        boolean resumed = true, stopped;
        Act(ActivityController<? extends Activity> c) { this.c = c; }
        Activity a() { return c.get(); }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication system = shadowOf(app);
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    final List<Act> stack = new ArrayList<>();
    final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    final List<Intent> external = new ArrayList<>();
    Intent speech;
    Act speechFrom;
    boolean ended;
    int startId;

    // ---------------------------------------------------------------- process

    /** A fresh process of the app, launched from the launcher; settled. */
    public static Device launch() {
        Device d = new Device();
        d.start();
        return d;
    }

    void start() {
        ProcessState.reset();
        ShadowProcess.clearKilledProcesses();
        ShadowToast.reset();
        ended = false;
        startId = 0;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Every data source reports a 1000 ms duration and no preparation delay here, whatever the
        // file holds. A real MediaPlayer takes the duration from the media itself.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sendBattery(100);
        while (system.getNextStartedActivity() != null) { }
        while (system.getNextStartedService() != null) { }
        while (system.getNextStoppedService() != null) { }
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PKG, PKG + ".main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stack.add(new Act(Robolectric.buildActivity(appClass(PKG + ".main", Activity.class), i).setup()));
        settle();
    }

    /** The user leaves the app, the system kills its process, and the launcher starts it again (files stay). */
    public void restart() {
        if (!ended) {
            settle();
            Act f = frontAct();
            if (f != null && f.resumed) { f.c.pause(); f.resumed = false; }
            if (f != null && !f.stopped) { f.c.stop(); f.stopped = true; }
            looper.idle();
        }
        kill();
        stack.clear();
        services.clear();
        speech = null;
        start();
    }

    /** The process dies: nothing of it runs any more. */
    void kill() {
        dropAppMessages();
        for (ShadowApplication.Wrapper w : system.getRegisteredReceivers()) {
            try { w.context.unregisterReceiver(w.broadcastReceiver); } catch (RuntimeException ignored) { }
        }
        try {
            Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            f.setAccessible(true);
            ((Collection<?>) f.get(app)).clear();
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /** Common.ExitApplication killed the process: its services die with it, without their lifecycle. */
    void processEnded() {
        ended = true;
        dropAppMessages();
        services.clear();
        kill();
        stack.clear();
        speech = null;
    }

    /** Removes from the main looper what the app's code posted (the framework's own messages stay). */
    void dropAppMessages() {
        try {
            Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
            Field next = android.os.Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            List<android.os.Message> app = new ArrayList<>();
            for (Object m = head.get(Looper.getMainLooper().getQueue()); m != null; m = next.get(m)) {
                android.os.Message msg = (android.os.Message) m;
                if ((msg.getTarget() != null && isApp(msg.getTarget().getClass()))
                        || (msg.getCallback() != null && isApp(msg.getCallback().getClass()))) app.add(msg);
            }
            for (android.os.Message msg : app) {
                if (msg.getCallback() != null) msg.getTarget().removeCallbacks(msg.getCallback());
                else msg.getTarget().removeCallbacksAndMessages(null);
            }
            Class<?> ba = Class.forName("anywheresoftware.b4a.BA", true, Device.class.getClassLoader());
            ((android.os.Handler) ba.getField("handler").get(null)).removeCallbacksAndMessages(null);
        } catch (ClassNotFoundException | NoSuchFieldException ignored) {
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    static boolean isApp(Class<?> c) {
        for (String p : PROCESS_PACKAGES) if (c.getName().startsWith(p + ".")) return true;
        return false;
    }

    public boolean ended() { return ended; }

    // ---------------------------------------------------------------- the system's part

    /** Acts on what the app asked of the system since the last call; true if anything happened. */
    boolean serve() {
        if (ended) return false;
        boolean any = false;
        Intent i;
        while ((i = system.getNextStoppedService()) != null) {
            any = true;
            ServiceController<? extends Service> s = services.remove(className(i));
            if (s != null) s.destroy();
        }
        if (ShadowProcess.wasKilled(Process.myPid())) { processEnded(); return true; }
        while ((i = system.getNextStartedService()) != null) {
            any = true;
            String cls = className(i);
            if (cls == null) { external.add(i); continue; }
            ServiceController<? extends Service> s = services.get(cls);
            if (s == null) {
                s = Robolectric.buildService(appClass(cls, Service.class), i).create();
                services.put(cls, s);
            }
            s.withIntent(i).startCommand(0, ++startId);
        }
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                any = true;
                services.remove(e.getKey());
                e.getValue().destroy();
            }
        }
        while ((i = system.getNextStartedActivity()) != null) {
            any = true;
            startActivity(i);
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            if (k < stack.size() && stack.get(k).a().isFinishing()) { finishActivity(k); any = true; }
        }
        return any;
    }

    static String className(Intent i) {
        ComponentName c = i.getComponent();
        return c != null && PKG.equals(c.getPackageName()) ? c.getClassName() : null;
    }

    @SuppressWarnings("unchecked")
    static <T> Class<? extends T> appClass(String name, Class<T> base) {
        try {
            return (Class<? extends T>) Class.forName(name, false, Device.class.getClassLoader()).asSubclass(base);
        } catch (ClassNotFoundException e) { throw new IllegalStateException("the app has no " + name, e); }
    }

    void startActivity(Intent i) {
        Act prev = frontAct();
        if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(i.getAction())) {
            // the recogniser's window covers the activity (paused, still visible) until it answers
            speech = i;
            speechFrom = prev;
            if (prev != null && prev.resumed) { prev.c.pause(); prev.resumed = false; }
            return;
        }
        String cls = className(i);
        if (cls == null) { external.add(i); return; }
        if (prev != null && prev.resumed) { prev.c.pause(); prev.resumed = false; }
        Act a = new Act(Robolectric.buildActivity(appClass(cls, Activity.class), i));
        stack.add(a);
        a.c.setup();
        if (prev != null && !prev.stopped && !prev.a().isFinishing()) { prev.c.stop(); prev.stopped = true; }
    }

    void finishActivity(int k) {
        Act a = stack.remove(k);
        boolean wasFront = k == stack.size();
        if (a.resumed) { a.c.pause(); a.resumed = false; }
        if (wasFront) {
            Act p = frontAct();
            if (p != null) resume(p);
        }
        if (!a.stopped) { a.c.stop(); a.stopped = true; }
        a.c.destroy();
        if (speechFrom == a) { speech = null; speechFrom = null; }
    }

    void resume(Act p) {
        if (p.stopped) { p.c.restart(); p.stopped = false; }
        if (!p.resumed) { p.c.resume(); p.resumed = true; }
    }

    static boolean httpBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.isAlive() && t.getName().startsWith("HttpJob")) return true;
        return false;
    }

    /** Runs what is due, serves the app, waits for its HTTP threads and lets up to 300 ms pass for what is due soon. */
    public void settle() { settleUntil(SystemClock.uptimeMillis() + SETTLE_MS); }

    void settleUntil(long limit) {
        long httpDeadline = System.currentTimeMillis() + HTTP_WAIT_MS;
        for (int guard = 0; guard < 100_000 && !ended; guard++) {
            looper.idle();
            if (serve()) continue;
            // While HttpJob threads are alive, up to 10 s of wall time are spent with the looper's
            // clock standing still. On a device, the app's timers would keep running during a slow
            // request.
            if (httpBusy() && System.currentTimeMillis() < httpDeadline) {
                try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
                continue;
            }
            if (!looper.isIdle()) continue;
            long now = SystemClock.uptimeMillis();
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next - now > SOON_MS || next > limit) break;
            looper.idleFor(Duration.ofMillis(Math.max(1, next - now)));
        }
    }

    /** Time passes: seconds, in steps of 100 ms, serving the app in between. */
    public void waitSeconds(double seconds) {
        // Time passes only on the main looper's simulated clock, so waitSeconds(61) returns almost
        // at once in wall time. The app's own threads get no extra real time apart from the HTTP
        // wait in settleUntil.
        long end = SystemClock.uptimeMillis() + Math.round(seconds * 1000);
        settleUntil(SystemClock.uptimeMillis());
        while (!ended && SystemClock.uptimeMillis() < end) {
            long step = Math.min(100, end - SystemClock.uptimeMillis());
            looper.idleFor(Duration.ofMillis(step));
            settleUntil(Math.min(end, SystemClock.uptimeMillis() + SETTLE_MS));
        }
    }

    // ---------------------------------------------------------------- the device's senses

    /** The battery reports PERCENT (sticky ACTION_BATTERY_CHANGED, scale 100, unplugged). */
    public void battery(int percent) {
        sendBattery(percent);
        settle();
    }

    void sendBattery(int percent) {
        // The battery is always reported present and unplugged. Its status is full only at 100 and
        // discharging otherwise, while a real device reports the charger and charging state it
        // actually has.
        Intent b = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_STATUS, percent >= 100 ? BatteryManager.BATTERY_STATUS_FULL
                        : BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(b);
        try {
            shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                    .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
        } catch (RuntimeException ignored) { }
    }

    /** The speech recogniser that the app started hears TEXT. */
    public void say(String text) {
        alive();
        if (speech == null) throw new IllegalStateException("no speech recogniser is listening");
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(text)));
        Intent req = speech;
        Act from = speechFrom;
        speech = null;
        speechFrom = null;
        if (from != null && stack.contains(from)) {
            shadowOf(from.a()).receiveResult(req, Activity.RESULT_OK, heard);
            if (from == frontAct()) resume(from);
        }
        settle();
    }

    /** The camera shows the picture FILE to the scanner view (a few preview frames). */
    public void scan(File png) {
        alive();
        int w, h;
        int[] argb;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(png);
            if (img == null) throw new IllegalArgumentException("not a picture: " + png);
            w = img.getWidth();
            h = img.getHeight();
            argb = img.getRGB(0, 0, w, h, null, 0, w);
        } catch (IOException e) { throw new IllegalArgumentException("can't read " + png, e); }
        // At most three preview frames reach the scanner. A real camera keeps delivering frames
        // for as long as its preview runs.
        for (int n = 0; n < 3 && !ended; n++) {
            View v = find(root(front()), x -> isA(x.getClass(), "main.java.me.dm7.barcodescanner.zxing.ZXingScannerView"), false);
            if (v == null) {
                if (n == 0) throw new IllegalStateException("no scanner view on the screen");
                break;
            }
            try {
                v.getClass().getMethod("onPreviewFrame", int[].class, int.class, int.class).invoke(v, argb, w, h);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause() != null ? e.getCause() : e); }
            settle();
        }
    }

    // ---------------------------------------------------------------- the user's hands

    public void tap(String name) {
        View v = visibleView(name);
        // A clickable view with a click listener gets performClick directly, with no touch event
        // through the window. Touch listeners and parents that intercept touches therefore don't
        // see this tap, unlike a finger on a real screen.
        if (v.hasOnClickListeners() && v.isClickable()) v.performClick();
        else touch(v, 0);
        settle();
    }

    public void hold(String name) {
        View v = visibleView(name);
        if (v.isLongClickable()) v.performLongClick();
        else touch(v, ViewConfiguration.getLongPressTimeout() + 100);
        settle();
    }

    /** A finger on the middle of V (down, HOLD ms, up), dispatched through its window as a touch screen does. */
    void touch(View v, long hold) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View top = v.getRootView();
        if (x < 0 || y < 0 || x >= top.getWidth() || y >= top.getHeight()) {
            top = v;  // scrolled out of the window: the finger goes straight to the view
            x = v.getWidth() / 2f;
            y = v.getHeight() / 2f;
        }
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        top.dispatchTouchEvent(down);
        looper.idleFor(Duration.ofMillis(Math.max(hold, 10)));
        long u = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(t, u, MotionEvent.ACTION_UP, x, y, 0);
        top.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    public void type(String name, String text) {
        View v = visibleView(name);
        // a custom view (its base panel) whose text field sits inside it
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) { View f = find(v, x -> x instanceof EditText, true); if (f != null) v = f; }
        if (!(v instanceof TextView)) throw new IllegalArgumentException(name + " is not a text field: " + v);
        v.requestFocus();
        TextView tv = (TextView) v;
        // The whole text is set in one change, so text watchers see a single edit. A real keyboard
        // usually commits typed text in several steps.
        tv.setText(text);
        if (tv instanceof EditText) ((EditText) tv).setSelection(tv.length());
        settle();
    }

    /** The user opens the spinner and picks ITEM (its text, else its 0-based position). */
    public void pick(String name, String item) {
        View v = visibleView(name);
        if (!(v instanceof AdapterView)) throw new IllegalArgumentException(name + " is not a spinner: " + v);
        AdapterView<?> s = (AdapterView<?>) v;
        int pos = -1;
        for (int k = 0; k < s.getCount() && pos < 0; k++)
            if (String.valueOf(s.getItemAtPosition(k)).equals(item)) pos = k;
        for (int k = 0; k < s.getCount() && pos < 0; k++)
            if (String.valueOf(s.getItemAtPosition(k)).equalsIgnoreCase(item)) pos = k;
        if (pos < 0) throw new IllegalArgumentException(name + " has no item " + item);
        // as the spinner's drop-down does on a click
        s.setSelection(pos);
        s.performItemClick(null, pos, s.getItemIdAtPosition(pos));
        settle();
    }

    public void check(String name) {
        View v = visibleView(name);
        if (!(v instanceof CompoundButton)) throw new IllegalArgumentException(name + " can't be checked: " + v);
        v.performClick();
        settle();
    }

    /** The options menu item titled TITLE (the toolbar's overflow); "up" is the toolbar's navigation button. */
    public void menu(String title) {
        Activity a = alive();
        if (dialog() != null) throw new IllegalStateException("a dialog is open over the screen: answer it first");
        a.invalidateOptionsMenu();
        settle();
        Toolbar tb = (Toolbar) find(root(a), x -> x instanceof Toolbar, true);
        Menu m = tb != null ? tb.getMenu() : null;
        MenuItem item = m == null ? null : item(m, title);
        if (item == null && tb == null) {
            // no action bar: the panel the menu key would open
            MenuBuilder mb = new MenuBuilder(a);
            a.onCreateOptionsMenu(mb);
            a.onPrepareOptionsMenu(mb);
            m = mb;
            item = item(m, title);
        }
        if (item != null) {
            if (m instanceof MenuBuilder) ((MenuBuilder) m).performItemAction(item, 0);
            else a.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
        } else if (tb != null && title.matches("(?i)up|home|navigation") && navButton(tb) != null) {
            navButton(tb).performClick();
        } else throw new IllegalArgumentException("no menu item " + title + " (menu: " + menuTitles(m) + ")");
        settle();
    }

    /** The item titled TITLE (any case; trailing dots of the title may be left out). */
    static MenuItem item(Menu m, String title) {
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < m.size(); k++) {
                CharSequence t = m.getItem(k).getTitle();
                String a = t == null ? "" : t.toString().trim(), b = title.trim();
                if (pass == 1) { a = a.replaceAll("[.…]+$", ""); b = b.replaceAll("[.…]+$", ""); }
                if (a.equalsIgnoreCase(b)) return m.getItem(k);
            }
        return null;
    }

    static List<String> menuTitles(Menu m) {
        List<String> t = new ArrayList<>();
        for (int k = 0; m != null && k < m.size(); k++) t.add(String.valueOf(m.getItem(k).getTitle()));
        return t;
    }

    static View navButton(Toolbar tb) {
        for (int k = 0; k < tb.getChildCount(); k++)
            if (tb.getChildAt(k) instanceof android.widget.ImageButton && tb.getChildAt(k).getVisibility() == View.VISIBLE) return tb.getChildAt(k);
        return null;
    }

    /** The open dialog's button whose text is BUTTON. */
    public void answer(String button) {
        alive();
        Dialog d = dialog();
        if (d == null) throw new IllegalStateException("no dialog is open");
        List<String> seen = new ArrayList<>();
        for (View b : dialogButtons(d)) {
            String t = ((TextView) b).getText().toString();
            seen.add(t);
            if (t.equalsIgnoreCase(button.trim())) {
                b.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("the dialog has no button " + button + " (buttons: " + seen + ")");
    }

    /** The back key (down and up) on the open dialog, else the front activity. */
    public void back() {
        Activity a = alive();
        Dialog d = dialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (d != null) { d.dispatchKeyEvent(down); d.dispatchKeyEvent(up); }
        else { a.dispatchKeyEvent(down); a.dispatchKeyEvent(up); }
        settle();
    }

    /** A picture of the screen (the front activity and an open dialog on it) as PNG. */
    public void shot(File png) {
        Activity a = alive();
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) {
            w = app.getResources().getDisplayMetrics().widthPixels;
            h = app.getResources().getDisplayMetrics().heightPixels;
        }
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        decor.jumpDrawablesToCurrentState();
        decor.draw(c);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            c.drawARGB(0x60, 0, 0, 0);
            c.save();
            // The dialog is always drawn centred over a fixed dim. A real dialog is placed and
            // dimmed by its own window's gravity and dim settings.
            c.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.jumpDrawablesToCurrentState();
            dv.draw(c);
            c.restore();
        }
        if (png.getAbsoluteFile().getParentFile() != null) png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (IOException e) { throw new IllegalStateException("can't write " + png, e); }
    }

    // ---------------------------------------------------------------- what the screen shows

    Act frontAct() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    /** The activity in front, or null (home screen, app ended). */
    public Activity front() { return ended || stack.isEmpty() ? null : frontAct().a(); }

    Activity alive() {
        if (ended) throw new IllegalStateException("the app ended");
        if (front() == null) throw new IllegalStateException("no activity of the app is on the screen");
        return front();
    }

    static View root(Activity a) { return a == null ? null : a.getWindow().getDecorView(); }

    /** The open dialog (the last one shown and still showing), or null. */
    public Dialog dialog() {
        List<Dialog> open = openDialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The dialogs showing on the front activity, oldest first. */
    List<Dialog> openDialogs() {
        List<Dialog> open = new ArrayList<>();
        if (ended) return open;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || open.contains(d)) continue;
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper && ((android.content.ContextWrapper) c).getBaseContext() != c)
                c = ((android.content.ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || c == front()) open.add(d);
        }
        return open;
    }

    public String lastToast() { return ShadowToast.getTextOfLatestToast(); }

    public List<Intent> externalIntents() { return new ArrayList<>(external); }

    public List<Notification> notifications() {
        List<Notification> n = new ArrayList<>(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications());
        for (ServiceController<? extends Service> s : services.values()) {
            Notification f = shadowOf(s.get()).getLastForegroundNotification();
            if (f != null && !n.contains(f)) n.add(f);
        }
        return n;
    }

    /** The view named NAME (designer name, any case) on the screen or its dialog, else a visible view showing NAME. */
    public View view(String name) {
        View v = lookup(name);
        if (v == null) throw new IllegalArgumentException("no view named " + name + " on " + (front() == null ? "the screen" : front().getClass().getSimpleName()));
        return v;
    }

    View lookup(String name) {
        alive();
        String n = name.trim();
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        roots.add(root(front()));
        for (View r : roots) { View v = find(r, x -> n.equalsIgnoreCase(nameOf(x)), true); if (v != null) return v; }
        for (View r : roots) { View v = find(r, x -> n.equalsIgnoreCase(nameOf(x)), false); if (v != null) return v; }
        for (View r : roots) {
            View v = find(r, x -> x instanceof TextView && n.equals(String.valueOf(((TextView) x).getText()).trim()), true);
            if (v != null) return v;
        }
        return null;
    }

    View visibleView(String name) {
        View v = view(name);
        Dialog d = dialog();
        if (d != null && v.getRootView() != d.getWindow().getDecorView())
            throw new IllegalStateException("a dialog is open over the screen: answer it first (" + name + " is behind it)");
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null)
            if (x.getVisibility() != View.VISIBLE) throw new IllegalStateException(name + " is not visible");
        if (!v.isEnabled()) throw new IllegalStateException(name + " is disabled");
        return v;
    }

    /** The text a view shows (label, button, field; a spinner's selected item; a toolbar's title), or null. */
    public String text(String name) { return textOf(view(name)); }

    static String textOf(View v) {
        if (v instanceof Spinner || v instanceof AdapterView) {
            Object s = ((AdapterView<?>) v).getSelectedItem();
            return s == null ? "" : s.toString();
        }
        if (v instanceof TextView) return String.valueOf(((TextView) v).getText());
        if (v instanceof Toolbar) return ((Toolbar) v).getTitle() == null ? "" : ((Toolbar) v).getTitle().toString();
        return null;
    }

    interface Test { boolean ok(View v); }

    /** Depth-first search from R (only through visible views if VISIBLE). */
    static View find(View r, Test t, boolean visible) {
        if (r == null || (visible && r.getVisibility() != View.VISIBLE)) return null;
        if (t.ok(r)) return r;
        if (r instanceof ViewGroup && !(r instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) r;
            for (int k = 0; k < g.getChildCount(); k++) {
                if (visible && offPage(g, g.getChildAt(k))) continue;
                View v = find(g.getChildAt(k), t, visible);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A page of a view pager that is not the one shown. */
    static boolean offPage(ViewGroup g, View child) {
        if (!isA(g.getClass(), "androidx.viewpager.widget.ViewPager") || g.getWidth() == 0) return false;
        int x = child.getLeft() - g.getScrollX();
        return x + child.getWidth() <= 0 || x >= g.getWidth();
    }

    static boolean isA(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) if (c.getName().equals(name)) return true;
        return false;
    }


    /** The designer name the layout loader gave V, or null. */
    static String nameOf(View v) {
        return anywheresoftware.b4a.objects.LayoutLoader.nameOf(v);
    }

    /** What the screen shows, one view a line. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        if (ended) sb.append("the app ended\n");
        else if (front() == null) sb.append("home screen (no activity of the app)\n");
        else {
            Activity a = front();
            sb.append("activity ").append(a.getClass().getName());
            if (a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null) {
                androidx.appcompat.app.ActionBar ab = ((AppCompatActivity) a).getSupportActionBar();
                sb.append("  title ").append(q(ab.getTitle()));
                if (ab.getSubtitle() != null && ab.getSubtitle().length() > 0) sb.append(" subtitle ").append(q(ab.getSubtitle()));
            } else if (a.getTitle() != null) sb.append("  title ").append(q(a.getTitle()));
            sb.append('\n');
            View content = a.findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) content;
                for (int k = 0; k < g.getChildCount(); k++) walk(g.getChildAt(k), 1, sb);
            }
            Dialog d = dialog();
            if (d != null) describeDialog(d, sb);
        }
        if (speech != null) sb.append("speech recogniser listening\n");
        String toast = lastToast();
        if (toast != null) sb.append("last toast ").append(q(toast)).append('\n');
        for (Notification n : notifications())
            sb.append("notification ").append(q(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    .append(": ").append(q(n.extras.getCharSequence(Notification.EXTRA_TEXT))).append('\n');
        for (Intent i : external)
            sb.append("handed to another app: ").append(i.getAction()).append(i.getData() != null ? " " + i.getData() : "")
                    .append(i.getPackage() != null ? " package " + i.getPackage() : "").append('\n');
        if (!services.isEmpty()) {
            sb.append("services running:");
            for (String s : services.keySet()) sb.append(' ').append(s.substring(s.lastIndexOf('.') + 1));
            sb.append('\n');
        }
        return sb.toString();
    }

    void walk(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String n = nameOf(v);
        sb.append("  ".repeat(depth)).append(n == null ? "-" : n).append(' ').append(v.getClass().getSimpleName());
        String t = textOf(v);
        if (t != null && !(t.isEmpty() && !(v instanceof EditText || v instanceof AdapterView))) sb.append(' ').append(q(t));
        if (v instanceof EditText && ((EditText) v).getHint() != null && ((EditText) v).length() == 0)
            sb.append(" hint ").append(q(((EditText) v).getHint()));
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
        if (v instanceof Toolbar && ((Toolbar) v).getSubtitle() != null && ((Toolbar) v).getSubtitle().length() > 0)
            sb.append(" subtitle ").append(q(((Toolbar) v).getSubtitle()));
        if (v.isSelected()) sb.append(" [selected]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) sb.append(" [image]");
        sb.append('\n');
        if (v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof Toolbar)) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++)
                if (!offPage(g, g.getChildAt(k))) walk(g.getChildAt(k), depth + 1, sb);
        }
    }

    void describeDialog(Dialog d, StringBuilder sb) {
        View r = d.getWindow().getDecorView();
        CharSequence title = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getTitle() : null;
        View tv = find(r, x -> x instanceof TextView && "alertTitle".equals(idName(x)), true);
        if ((title == null || title.length() == 0) && tv != null) title = ((TextView) tv).getText();
        View mv = find(r, x -> x instanceof TextView && "message".equals(idName(x)), true);
        sb.append("dialog");
        int n = openDialogs().size();
        if (n > 1) sb.append(" (the last of ").append(n).append(" open)");
        if (title != null && title.length() > 0) sb.append(' ').append(q(title));
        if (mv != null) sb.append(": ").append(q(((TextView) mv).getText()));
        sb.append('\n');
        View list = find(r, x -> x instanceof android.widget.ListView, true);
        if (list != null) {
            android.widget.ListView lv = (android.widget.ListView) list;
            for (int k = 0; k < lv.getCount(); k++) sb.append("  item ").append(q(String.valueOf(lv.getItemAtPosition(k)))).append('\n');
        }
        View field = find(r, x -> x instanceof EditText, true);
        if (field != null) sb.append("  field ").append(q(((EditText) field).getText())).append('\n');
        sb.append("  buttons:");
        for (View b : dialogButtons(d)) sb.append(" [").append(((TextView) b).getText()).append(']');
        sb.append('\n');
    }

    static List<View> dialogButtons(Dialog d) {
        List<View> bs = new ArrayList<>();
        View r = d.getWindow().getDecorView();
        for (String id : new String[] {"button1", "button3", "button2"}) {
            View b = find(r, x -> x instanceof TextView && id.equals(idName(x)), true);
            if (b != null) bs.add(b);
        }
        return bs;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }

    static String q(CharSequence s) {
        return s == null ? "\"\"" : "\"" + s.toString().replace("\\", "\\\\").replace("\n", "\\n").replace("\"", "\\\"") + "\"";
    }

    // ---------------------------------------------------------------- the statics of the app's process

    /**
     * A new process starts from the app's classes as loaded: the first launch in a Robolectric sandbox records every
     * static field of the app's and its libraries' classes; each launch puts those values back.
     */
    static final class ProcessState {
        static Map<Field, Object> values;
        static Map<Field, Object> contents;

        /**
         * Static fields are set back to the values recorded at the first launch; static
         * initialisers do not run again. Final static objects therefore stay the same instances
         * across restarts, and only the contents of collections and maps are restored, whereas a
         * real new process creates all of them afresh.
         */
        static void reset() {
            if (values == null) record();
            for (Map.Entry<Field, Object> e : values.entrySet()) {
                try { e.getKey().set(null, e.getValue()); } catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            }
            for (Map.Entry<Field, Object> e : contents.entrySet()) {
                try {
                    Object now = e.getKey().get(null);
                    if (now instanceof Collection) {
                        @SuppressWarnings("unchecked") Collection<Object> c = (Collection<Object>) now;
                        c.clear();
                        c.addAll((Collection<?>) e.getValue());
                    } else if (now instanceof Map) {
                        @SuppressWarnings("unchecked") Map<Object, Object> m = (Map<Object, Object>) now;
                        m.clear();
                        m.putAll((Map<?, ?>) e.getValue());
                    }
                } catch (IllegalAccessException | UnsupportedOperationException ignored) { }
            }
        }

        static void record() {
            values = new LinkedHashMap<>();
            contents = new LinkedHashMap<>();
            ClassLoader cl = Device.class.getClassLoader();
            for (String cls : appClasses()) {
                Class<?> c;
                try { c = Class.forName(cls, true, cl); } catch (Throwable t) {
                    System.err.println("host: class " + cls + " can't be loaded: " + t);
                    continue;
                }
                Field[] fs;
                try { fs = c.getDeclaredFields(); } catch (Throwable t) { continue; }
                for (Field f : fs) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m)) continue;
                    try {
                        f.setAccessible(true);
                        Object v = f.get(null);
                        if (!Modifier.isFinal(m)) values.put(f, v);
                        if (v instanceof Collection && !(v instanceof java.util.concurrent.BlockingQueue)) contents.put(f, new ArrayList<>((Collection<?>) v));
                        else if (v instanceof Map) contents.put(f, new LinkedHashMap<>((Map<?, ?>) v));
                    } catch (Throwable ignored) { }
                }
            }
        }

        /** The classes under the class folder(s) that hold the app, in its packages. */
        static List<String> appClasses() {
            List<String> names = new ArrayList<>();
            List<Path> roots = new ArrayList<>();
            for (String probe : new String[] {"ixvevex/mg/main.class", "anywheresoftware/b4a/BA.class"}) {
                URL u = Device.class.getClassLoader().getResource(probe);
                if (u == null || !"file".equals(u.getProtocol())) continue;
                try {
                    Path p = Paths.get(u.toURI());
                    for (int k = probe.split("/").length; k > 0; k--) p = p.getParent();
                    if (!roots.contains(p)) roots.add(p);
                } catch (Exception ignored) { }
            }
            for (Path root : roots) {
                for (String pkg : PROCESS_PACKAGES) {
                    Path dir = root.resolve(pkg);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> s = Files.walk(dir)) {
                        s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                            String rel = root.relativize(p).toString();
                            String n = rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.');
                            if (!names.contains(n)) names.add(n);
                        });
                    } catch (IOException e) { throw new IllegalStateException(e); }
                }
            }
            return names;
        }
    }
}

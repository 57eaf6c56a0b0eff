// Stand-in for the B4A Core library's ServiceHelper (Basic4Android): the service modules' helper, and
// StarterHelper, which starts the Starter service once per process and lets activities and services go on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) { }

    public static void init() { }

    public static class StarterHelper {
        /** The application the starter was started for (a new one under a new Robolectric test). */
        private static Context startedFor;

        private static void startStarter(Context context) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (startedFor == app) return;
            startedFor = app;
            try {
                Class<?> starter = Class.forName(app.getPackageName() + ".starter");
                app.startService(new Intent(app, starter));
            } catch (ClassNotFoundException e) {
                BA.LogInfo("No starter service.");
            }
        }

        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean isFirst) {
            startStarter(activity);
            return true;
        }

        public static boolean startFromServiceCreate(BA ba, boolean isStarter) { return true; }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) { r.run(); }

        public static void removeWaitForLayout() { }

        /** The intent a service start got; the one a receiver got when it came through a receiver. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                Intent inner = intent.getParcelableExtra("b4a_internal_intent");
                if (inner != null) intent = inner;
            }
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }
    }
}

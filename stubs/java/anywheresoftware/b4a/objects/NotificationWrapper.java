// Stand-in for the B4A Core library's Notification (Basic4Android): a status-bar notification posted through
// NotificationManager (on a channel created on first use) that opens a module's activity when tapped.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    private static final String CHANNEL = "b4a_default";
    private boolean vibrate = true;
    private int icon;
    private CharSequence title = "", body = "";
    private PendingIntent intent;

    public void Initialize() {
        icon = android.R.drawable.ic_dialog_info;
        int appIcon = BA.applicationContext.getResources().getIdentifier("icon", "drawable", BA.applicationContext.getPackageName());
        if (appIcon != 0) icon = appIcon;
    }

    public void setVibrate(boolean v) { vibrate = v; }


    /** activity: a module Class, a module name, or an Intent / IntentWrapper. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        this.title = title;
        this.body = body;
        Context c = BA.applicationContext;
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else if (activity instanceof IntentWrapper) i = ((IntentWrapper) activity).getObject();
        else if (activity instanceof Class) i = new Intent(c, (Class<?>) activity);
        else if (activity instanceof String && ((String) activity).length() > 0)
            i = new Intent(c, Class.forName(c.getPackageName() + "." + ((String) activity).toLowerCase(Locale.US)));
        else i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        intent = i == null ? null : PendingIntent.getActivity(c, 0, i,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Notify(int id) {
        Context c = BA.applicationContext;
        NotificationManager nm = manager();
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(CHANNEL) == null) {
                NotificationChannel ch = new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                ch.enableVibration(vibrate);
                ch.enableLights(true);
                nm.createNotificationChannel(ch);
            }
            b = new Notification.Builder(c, CHANNEL);
        } else {
            b = new Notification.Builder(c);
        }
        int defaults = (vibrate ? Notification.DEFAULT_VIBRATE : 0) | Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setAutoCancel(false)
                .setOngoing(false).setDefaults(defaults);
        if (intent != null) b.setContentIntent(intent);
        nm.notify(id, b.build());
    }

}

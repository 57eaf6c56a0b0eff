// Stand-in for the B4A Phone library's PhoneEvents (Basic4Android): listens to the battery broadcast and
// raises <event>_BatteryChanged(level, scale, plugged, intent) (the sticky value arrives at once).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BA ba;
    private String event;
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        StopListening();
        this.ba = ba;
        this.event = eventName.toLowerCase(Locale.US) + "_batterychanged";
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) return;
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                PhoneEvents.this.ba.raiseEvent(PhoneEvents.this, event,
                        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
            }
        };
        IntentFilter f = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_EXPORTED);
        else BA.applicationContext.registerReceiver(receiver, f);
    }

    public void StopListening() {
        if (receiver != null) BA.applicationContext.unregisterReceiver(receiver);
        receiver = null;
    }
}

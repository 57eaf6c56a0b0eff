// Stand-in for the B4A Core library's Timer (Basic4Android): raises <event>_tick on its BA every interval ms,
// driven by the main-looper handler.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(Locale.US) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        generation++;
        if (value) schedule();
    }

    private void schedule() {
        if (interval <= 0) return; // no usable interval: the timer never ticks
        final int gen = generation;
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || gen != generation) return;
                BA.handler.postDelayed(this, interval);
                if (!ba.isActivityPaused()) ba.raiseEvent(Timer.this, event); // paused modules get no ticks
            }
        }, interval);
    }
}

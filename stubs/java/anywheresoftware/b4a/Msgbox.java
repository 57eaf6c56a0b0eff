// Stand-in for the B4A runtime's Msgbox helper (Basic4Android core library): keeps track of the dialogs
// opened by Common.MsgboxAsync/Msgbox2Async.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    static { }

    public static void register(Dialog d) {
        synchronized (open) { open.add(d); }
    }

    public static void unregister(Dialog d) {
        synchronized (open) { open.remove(d); }
    }

    /** The dialogs opened by MsgboxAsync/Msgbox2Async that are still showing, oldest first. */
    public static ArrayList<Dialog> openDialogs() {
        synchronized (open) {
            for (int i = open.size() - 1; i >= 0; i--)
                if (!open.get(i).isShowing()) open.remove(i);
            return new ArrayList<Dialog>(open);
        }
    }

    /** Called from the activities' onPause. The async dialogs stay open across a pause (the device
     *  stand-in pauses an activity whenever another one starts), so this only drops closed dialogs. */
    public static void dismiss(boolean onlyAsync) {
        openDialogs();
    }
}

// Stand-in for the B4A runtime's Msgbox helper (Basic4Android core library): the members the activities call.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** Called from the activities' onPause. The async dialogs stay open across a pause (the device
     *  stand-in pauses an activity whenever another one starts), so it does nothing. */
    public static void dismiss(boolean onlyAsync) { }
}

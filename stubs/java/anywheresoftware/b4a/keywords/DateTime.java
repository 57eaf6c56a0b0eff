// Stand-in for the B4A Core library's DateTime keyword (Basic4Android): the current time in ticks (ms).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;

    public static long getNow() { return System.currentTimeMillis(); }
    public static String Date(long ticks) { return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks)); }
    public static String Time(long ticks) { return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks)); }
}

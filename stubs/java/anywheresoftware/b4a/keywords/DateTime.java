// Stand-in for the B4A Core library's DateTime keyword (Basic4Android): the current time in ticks (ms).
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() { return System.currentTimeMillis(); }
}

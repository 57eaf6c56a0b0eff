// Stand-in for the B4A Core library's LayoutValues: the screen variant handed to designer scripts (unused by them).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}

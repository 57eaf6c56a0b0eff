// Stand-in for the B4A runtime's B4AActivity (Basic4Android core library): what every activity module implements.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}

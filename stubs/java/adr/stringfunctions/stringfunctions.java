// Stand-in for the stringfunctions B4A class-module library (adr.stringfunctions; obfuscated member names):
// _vvv7 Len, _vvvv5 Mid (1-based start, length), _vvvvv7 Right, _vvv6 Left, _vvv4 InString (0-based, -1 when
// absent), _vvvv2 LowerCase, _vvvvvvv5 UpperCase.
package adr.stringfunctions;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public long _vvv7(String text) { return text.length(); }

    public String _vvvv5(String text, int start, int length) {
        int from = Math.max(0, Math.min(text.length(), start - 1));
        int to = Math.max(from, Math.min(text.length(), from + length));
        return text.substring(from, to);
    }

    public String _vvvvv7(String text, long count) {
        int n = (int) Math.max(0, Math.min(text.length(), count));
        return text.substring(text.length() - n);
    }

    public String _vvv6(String text, long count) {
        int n = (int) Math.max(0, Math.min(text.length(), count));
        return text.substring(0, n);
    }

    public long _vvv4(String text, String search) { return text.indexOf(search); }

    public String _vvvv2(String text) { return text.toLowerCase(Locale.ROOT); }

    public String _vvvvvvv5(String text) { return text.toUpperCase(Locale.ROOT); }
}

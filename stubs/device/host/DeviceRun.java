// Stand-in for a person holding the Android device: reads user actions, one a line, from the file named by
// -Dactions, plays them on the device stand-in (host.Device) and prints what the screen shows after each.
package host;

import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRun {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("actions", "");
        List<String> lines = file.isEmpty() ? new ArrayList<>() : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
        System.out.println("> start");
        Device d = Device.launch();
        System.out.print(d.screen());
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                act(d, line);
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + line + ": " + e);
                e.printStackTrace(System.out);
                System.out.print(d.screen());
                fail("action failed: " + line + ": " + e);
            }
            System.out.print(d.screen());
        }
        d.settle();
        System.out.println("> (on the way out)");
        System.out.print(d.screen());
    }

    /** Runs one action line on the device. */
    static void act(Device d, String line) {
        String[] w = line.split("\\s+", 2);
        String verb = w[0].toLowerCase(), rest = w.length > 1 ? w[1].trim() : "";
        String[] nt = rest.split("\\s+", 2);
        String name = nt[0], arg = nt.length > 1 ? nt[1] : "";
        switch (verb) {
            case "tap": d.tap(rest); break;
            case "hold": d.hold(rest); break;
            case "type": d.type(name, arg); break;
            case "pick": d.pick(name, arg); break;
            case "check": d.check(rest); break;
            case "menu": d.menu(rest); break;
            case "answer": d.answer(rest); break;
            case "back": d.back(); break;
            case "say": d.say(rest); break;
            case "scan": d.scan(path(rest)); break;
            case "battery": d.battery(Integer.parseInt(rest.replace("%", ""))); break;
            case "wait": d.waitSeconds(Double.parseDouble(rest)); break;
            case "screen": break;
            case "shot": d.shot(path(rest)); System.out.println("(picture in " + path(rest) + ")"); break;
            case "restart": d.restart(); break;
            default: throw new IllegalArgumentException("unknown action " + verb
                    + " (tap hold type pick check menu answer back say scan battery wait screen shot restart)");
        }
    }

    /** A file named by an action: relative to the directory the start command was given in. */
    static File path(String name) {
        File f = new File(name);
        return f.isAbsolute() ? f : new File(System.getProperty("host.cwd", System.getProperty("user.dir")), name);
    }
}

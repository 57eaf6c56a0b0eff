// Stand-in for the launcher icon of the Android device: runs host.DeviceRun (the device stand-in playing the
// actions file) with JUnit, so the start command is a plain java command; exit status 0 when every action ran.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        if (args.length > 0 && System.getProperty("actions") == null) System.setProperty("actions", args[0]);
        Result r = new JUnitCore().run(DeviceRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println("start: " + f.getMessage());
            if (!String.valueOf(f.getMessage()).startsWith("action failed")) System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

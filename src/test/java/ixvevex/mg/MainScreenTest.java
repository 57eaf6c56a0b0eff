/*
 * Checks main's own jobs: creating and keeping the local settings, the information, initialise and
 * exit dialogs, the browser intents, the hidden unlock code, navigation to each screen and the
 * layout of the status buttons. Most tests start from Judge.firstStart, where the default host
 * cannot be reached, or from Judge.connected, where the host is this machine. Settings are changed
 * by writing ajustes and then calling restart or tapping conected. Results are read from main's
 * static fields, the screen dump, the open dialog, the intents sent outside the app and the app's
 * SQLite tables.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import host.Device;

/** The main screen's own jobs, through main's code on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The host written to ajustes on a first start. The connection error, the information dialog
     * and the browser URLs all contain it.
     */
    static final String DEFAULT_HOST = "192.168.1.10";

    static String dialogText(Device d) {
        // (?s) lets .* cross line breaks, so this drops everything up to the last line that starts
        // with "dialog" and keeps only the dialog's part of the dump. It gives null when no dialog
        // is up.
        return d.dialog() == null ? null : d.screen().replaceAll("(?s).*\ndialog", "dialog");
    }

    /**
     * Gives null when nothing is in front, so assertSame fails with its message instead of a
     * NullPointerException.
     */
    static Class<?> front(Device d) { return d.front() == null ? null : d.front().getClass(); }

    @Test
    public void firstStartCreatesDefaultsAndSecondStartKeepsThem() {
        // Launches without answering the start-up dialogs, so the failed-connection state can be
        // checked while it is still showing.
        Device d = Device.launch();
        assertTrue(d.screen(), d.screen().contains("Error al conectar con el servidor " + DEFAULT_HOST));
        assertEquals(d.screen(), "Sin conexión...", d.lastToast());
        // White text on conected marks the disconnected state.
        assertEquals(d.screen(), Color.WHITE, ((TextView) d.view("conected")).getCurrentTextColor());
        assertFalse(d.screen(), main._conectado);
        while (d.dialog() != null) d.answer("OK");
        assertEquals(Arrays.asList("ajustes", "fallos"),
                Judge.localColumn("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('ajustes', 'fallos') ORDER BY name"));
        // Exactly one settings row, registro 1, holding the default host, database torneo, modo 3
        // and script torneo.php.
        assertEquals(Arrays.asList(DEFAULT_HOST + "|torneo|3|torneo.php|1"),
                Judge.localColumn("SELECT host || '|' || database || '|' || modo || '|' || phpfile || '|' || registro FROM ajustes"));
        assertEquals("torneo", main._database);

        Judge.local("UPDATE ajustes SET host = '10.9.9.9', nombre = 'JUEZ 7' WHERE registro = 1");
        d.restart();
        // The second start reads the edited row instead of writing the defaults again, so the
        // edited host is the one tried.
        assertTrue(d.screen(), d.screen().contains("Error al conectar con el servidor 10.9.9.9"));
        assertEquals(Arrays.asList("10.9.9.9|JUEZ 7"), Judge.localColumn("SELECT host || '|' || nombre FROM ajustes"));
        assertEquals("10.9.9.9", main._host);
    }

    @Test
    public void informationDialogShowsTheStoredSettings() {
        Device d = Judge.firstStart();
        d.menu("Información");
        String s = dialogText(d);
        assertNotNull(d.screen(), s);
        // Each part is checked on its own, so a failure names the missing part. In Java "\\n" is a
        // backslash followed by n, so the dialog shows those two characters rather than a line
        // break.
        for (String part : new String[] {"INFORMACION", Build.MANUFACTURER + " " + Build.MODEL, "Sistema de base de datos: My Sql",
                "IP Host: " + DEFAULT_HOST, "Nombre de la base de datos: torneo", "Nombre del servidor: \\n",
                "Conectado a internet: false", "Ip Local: ", "Ip Pública: "})
            assertTrue(part + " in " + s, s.contains(part));
        d.answer("OK");
        assertNull(d.screen(), d.dialog());

        // SQLite does not treat a backslash as an escape, so the stored server name has one
        // backslash. The expected "\\\\" is two, so the dialog shows each backslash doubled.
        Judge.local("UPDATE ajustes SET sistema = 1, server = 'SRV\\SQLEXPRESS', database = 'liga' WHERE registro = 1");
        d.restart();
        while (d.dialog() != null) d.answer("OK");
        d.menu("Información");
        s = dialogText(d);
        for (String part : new String[] {"Sistema de base de datos: Sql Server", "Nombre del servidor: SRV\\\\SQLEXPRESS",
                "Nombre de la base de datos: liga"})
            assertTrue(part + " in " + s, s.contains(part));
    }

    @Test
    public void initialiseDataAsksAndOnYesRestoresTheDefaults() {
        Device d = Judge.firstStart();
        Judge.local("UPDATE ajustes SET host = '10.9.9.9', nombre = 'JUEZ 9' WHERE registro = 1");
        Judge.local("INSERT INTO fallos (operacion, juez) VALUES ('sumar', 'JUEZ 9')");
        // The edited settings and the extra fallos row are in place before main starts again.
        d.restart();
        while (d.dialog() != null) d.answer("OK");
        // every way in asks first; NO keeps the data
        for (String way : new String[] {"menu", "bt4", "lb4", "logo"}) {
            // Four ways to ask: the menu item, a long press on logo, and a tap on bt4 or on lb4.
            if (way.equals("menu")) d.menu("Inicializar datos");
            else if (way.equals("logo")) d.hold("logo");
            else d.tap(way);
            // Each way must show the question with both buttons.
            assertTrue(way + ": " + d.screen(), d.screen().contains("¿Desea inicializar los ajustes?") && d.screen().contains("[SI] [NO]"));
            d.answer("NO");
            assertNull(way + ": " + d.screen(), d.dialog());
        }
        // After four NO answers the edited settings, the fallos row and main's host are all
        // unchanged.
        assertEquals(Arrays.asList("10.9.9.9|JUEZ 9"), Judge.localColumn("SELECT host || '|' || nombre FROM ajustes"));
        assertEquals(Arrays.asList("1"), Judge.localColumn("SELECT count(*) FROM fallos"));
        assertEquals("10.9.9.9", main._host);

        d.tap("bt4");
        d.answer("SI");
        // the defaults are reloaded and the default server tried again
        assertTrue(d.screen(), d.screen().contains("Error al conectar con el servidor " + DEFAULT_HOST));
        d.answer("OK");
        // SI rewrote the default row, with nombre back to JUEZ 1, and emptied fallos.
        assertEquals(Arrays.asList(DEFAULT_HOST + "|JUEZ 1"), Judge.localColumn("SELECT host || '|' || nombre FROM ajustes"));
        assertEquals(Arrays.asList("0"), Judge.localColumn("SELECT count(*) FROM fallos"));
        // main's static host is reloaded as well, not only the table.
        assertEquals(DEFAULT_HOST, main._host);
    }

    @Test
    public void exitAsksAndEndsTheAppOnlyOnYes() {
        Device d = Judge.connected("bateriamodo = 'true'", "avisosmodo = 'true'");
        d.waitSeconds(2);  // both services are started a second after the start
        // The services line of the dump must list both the battery and the message service.
        assertTrue(d.screen(), d.screen().contains("services running:") && d.screen().contains("bateria") && d.screen().contains("mensajes"));
        d.back();
        assertTrue(d.screen(), d.screen().contains("¿Desea salir de la aplicación?") && d.screen().contains("[SI] [NO]"));
        // Back only asks the question. main must still be in front while the question is open.
        assertSame("Back must not finish main before the answer: " + d.screen(), main.class, front(d));
        d.answer("NO");
        // NO keeps the app running, leaves main in front and closes the dialog.
        assertFalse(d.screen(), d.ended());
        assertSame(d.screen(), main.class, front(d));
        assertNull(d.screen(), d.dialog());
        // The menu's Salir asks the same question, and only the later SI ends the app.
        d.menu("Salir");
        d.answer("NO");
        assertSame(d.screen(), main.class, front(d));
        d.menu("Salir");
        d.answer("SI");
        assertTrue(d.screen(), d.ended());
    }

    @Test
    public void browserLinksOpenTheServerTheDataTestAndTheSite() {
        Device d = Judge.firstStart();
        // The four ways out to the browser are the two menu tests, a long press on bt5 and a tap
        // on foot, recorded in this order.
        d.menu("Test de conexion");
        d.menu("Test de datos");
        d.hold("bt5");
        d.tap("foot");
        // The data-test URL is built from the stored settings with action=test. The menu item and
        // the long press on bt5 both send it.
        String test = "http://" + DEFAULT_HOST + "/torneo.php?sistema=1&servername=DBSERVER\\SQLEXPRESS&user=sa"
                + "&password=SQL_PASSWORD_PLACEHOLDER&database=torneo&action=test";
        List<String> seen = new ArrayList<>();
        for (Intent i : d.externalIntents()) seen.add(i.getAction() + " " + i.getDataString());
        // The connection test opens only the host's root, and foot opens the site.
        assertEquals(Arrays.asList(Intent.ACTION_VIEW + " http://" + DEFAULT_HOST, Intent.ACTION_VIEW + " " + test,
                Intent.ACTION_VIEW + " " + test, Intent.ACTION_VIEW + " http://www.scoreapp.example"), seen);
        // Sending the intents leaves main in front.
        assertSame(d.screen(), main.class, front(d));
    }

    /** The unlock code as newclass's rule gives it: the upper-cased android id's blocks 3,1,4,2; the last digit of each block's code sum. */
    static int unlockCode(String androidId) {
        // The id needs at least 16 characters, or the substring calls throw.
        String s = androidId.toUpperCase(Locale.ROOT);
        // Reorders the four 4-character blocks as 3,1,4,2. For example, 0123456789abcdef becomes
        // 0123456789ABCDEF and then 89AB0123CDEF4567.
        String serial = s.substring(8, 12) + s.substring(0, 4) + s.substring(12, 16) + s.substring(4, 8);
        StringBuilder code = new StringBuilder();
        for (int b = 0; b < 16; b += 4) {
            int sum = 0;
            // Sums the char codes of one block. For example, 89AB gives 56+57+65+66 = 244.
            for (char c : serial.substring(b, b + 4).toCharArray()) sum += c;
            // Keeps only the last digit of each sum. The example's blocks sum to 244, 198, 274 and
            // 214, giving 4844.
            code.append(sum % 10);
        }
        // parseInt drops a leading zero (0123 becomes 123), so the result is compared through
        // String.valueOf with the same loss.
        return Integer.parseInt(code.toString());
    }

    @Test
    public void twelveTapsOnCom1ShowTheUnlockCode() {
        Device d = Judge.firstStart();
        // Eleven taps must still leave come empty.
        for (int k = 0; k < 11; k++) d.tap("com1");
        assertEquals(d.screen(), "", d.text("come"));
        d.tap("com1");
        // The twelfth tap shows the code for the device's android id.
        assertEquals(String.valueOf(unlockCode(Device.ANDROID_ID)), d.text("come"));
    }

    @Test
    public void navigationOpensEachScreen() {
        Device d = Judge.firstStart();
        d.tap("lb2");
        // While disconnected, lb2 does not leave main.
        assertSame("lb2 while disconnected: " + d.screen(), main.class, front(d));
        Judge.local("UPDATE ajustes SET host = '127.0.0.1' WHERE registro = 1");
        d.restart();
        // With the host pointed at this machine, the restart connects.
        assertTrue(d.screen(), main._conectado);
        // bt2, lb5 and the menu's "Acerca de..." are FormasAcercadeTest's
        Object[][] ways = {{"bt1", lucha.class}, {"lb1", lucha.class}, {"lb2", formas.class}, {"bt5", panelc.class},
                {"bt6", ajustes.class}, {"lb6", ajustes.class}};
        // Each button must open its screen, and back must return to main.
        for (Object[] w : ways) {
            d.tap((String) w[0]);
            assertSame(w[0] + ": " + d.screen(), w[1], front(d));
            // Dialogs shown while the screen closes are answered until main is in front again.
            d.back();
            while (d.dialog() != null && front(d) != main.class) d.answer("OK");
            assertSame(w[0] + " then back: " + d.screen(), main.class, front(d));
        }
        d.hold("bt6");
        // A long press on bt6 opens the scanner on top of ajustes.
        assertSame(d.screen(), qrscan.class, front(d));
        d.back();
        // So back from the scanner lands on ajustes, not on main.
        assertSame("under the scanner: " + d.screen(), ajustes.class, front(d));
    }

    @Test
    public void statusButtonsLineUpRightToLeft() {
        // Both optional status buttons are turned on so all three are shown.
        Device d = Judge.connected("bateriamodo = 'true'", "avisosmodo = 'true'");
        View conected = d.view("conected"), batalert = d.view("batalert"), bnotice = d.view("bnotice");
        assertTrue(d.screen(), batalert.isShown() && bnotice.isShown());
        assertTrue("the widths must differ for the check to mean anything", bnotice.getWidth() != batalert.getWidth());
        // batalert's right edge meets conected's left edge.
        assertEquals(conected.getLeft(), batalert.getLeft() + batalert.getWidth());
        // bnotice's right edge meets batalert's left edge, and both sit on the same top line, so
        // the row grows leftward from conected.
        assertEquals(batalert.getLeft(), bnotice.getLeft() + bnotice.getWidth());
        assertEquals(batalert.getTop(), bnotice.getTop());
    }
}

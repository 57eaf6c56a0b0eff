/*
 * Drives the lucha scoring screen on the emulated device in two settings: stand-alone, where
 * scores go to the app's own SQLite table fallos, and connected, where they go to the server's
 * fallos, movtemp and maeare tables. Each test builds a device through Judge, opens lucha from
 * main with open, then acts through taps, long presses, menu items and spoken phrases. It checks
 * visible texts and the rows either database holds. Every test shares one server database, so the
 * @Before step clears it first. Some static fields of main and lucha are read or set directly.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.Device;

/** The fight-scoring screen (lucha). */
@RunWith(RobolectricTestRunner.class)
public class LuchaTest {
    /**
     * Joins the six fallos columns (operacion, juez, area, round, color, puntos) with single
     * spaces, giving one string per row. concat_ws is MySQL syntax, so this query only works
     * through serverColumn; the local SQLite checks build the same string with ||.
     */
    static final String ROWS = "select concat_ws(' ', operacion, juez, area, round, color, puntos) from fallos";

    /** Settings modo '1' (stand-alone), then the scoring screen from main. */
    static Device standAlone() {
        Device d = Judge.firstStart();
        // The ajustes row only exists once the first start has created the database, so the mode
        // can only be changed after it.
        Judge.local("UPDATE ajustes SET modo = '1' WHERE registro = 1");
        // The app reads modo at start, so the change only takes effect after this restart.
        d.restart();
        return open(d);
    }

    static Device open(Device d) {
        // main's bt1 opens lucha. The assertion passes the screen dump as its message, so a
        // failure shows where the tap really led.
        d.tap("bt1");
        assertTrue(d.screen(), d.front() instanceof lucha);
        return d;
    }

    /** Each test starts from the server's initial tables (one database serves the whole class). */
    @Before
    public void freshServer() throws Exception {
        // Removes scores, judge registrations and direct-fault and occupied flags left by earlier
        // tests. Otherwise the counts and totals checked below would depend on the order the tests
        // run in.
        Judge.server("DELETE FROM fallos");
        Judge.server("DELETE FROM movtemp");
        Judge.server("UPDATE maeare SET arelfd = 0, aresit = 0");
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE give false.
     */
    static boolean shown(Device d, String name) { return d.view(name).getVisibility() == View.VISIBLE; }

    /**
     * Gives an empty string rather than null when no dialog is up, so the contains checks never
     * throw. Otherwise it gives the whole screen dump, which includes the dialog.
     */
    static String dialogText(Device d) { return d.dialog() == null ? "" : d.screen(); }

    @Test
    public void standAloneScoring() {
        Device d = standAlone();
        d.tap("Modo");  // the three columns
        d.tap("rojsum2");
        // The row reads operacion sumar, judge 1, area 1, round 1, color 1 (red), 2 points. It
        // lands in the local table because stand-alone mode has no server.
        assertEquals(d.screen(), Collections.singletonList("sumar 1 1 1 1 2"),
                Judge.localColumn("select operacion||' '||juez||' '||area||' '||round||' '||color||' '||puntos from fallos"));
        // The test waits five seconds before reading rojtot instead of checking right after the
        // tap.
        d.waitSeconds(5);
        assertEquals(d.screen(), "2", d.text("rojtot"));
        d.tap("azures1");  // blue is 0: nothing to take
        // The count stays at 1, so the refused subtraction wrote no row.
        assertEquals(d.screen(), "1", Judge.localColumn("select count(*) from fallos").get(0));
        // Holding red's total sets it to 0 and deletes red's rows from fallos, as the next two
        // checks show.
        d.hold("rojtot");
        assertEquals(d.screen(), "0", d.text("rojtot"));
        assertEquals(d.screen(), "0", Judge.localColumn("select count(*) from fallos").get(0));
        // Adds a blue row (color 2). The red-only reset can then be seen to leave it: exactly one
        // color 2 row remains.
        d.tap("azusum3");
        d.menu("Reset rojo");  // red only
        assertEquals(d.screen(), "1", Judge.localColumn("select count(*) from fallos where color = 2").get(0));
        d.tap("Reset");  // tab 3: both
        d.waitSeconds(5);
        assertEquals(d.screen(), "0 0", d.text("rojtot") + " " + d.text("azutot"));
        assertEquals(d.screen(), "0", Judge.localColumn("select count(*) from fallos").get(0));
        d.pick("area", "7");
        d.pick("juez", "5");
        // The picked area is stored in ajustes.area and the picked judge in ajustes.dni, both on
        // row 1.
        assertEquals(d.screen(), Collections.singletonList("7 5"), Judge.localColumn("select area||' '||dni from ajustes where registro = 1"));
        d.menu("Reset área");
        // Reset área puts area back to 1, both on screen and in the stored settings.
        assertEquals(d.screen(), "1", d.text("area"));
        assertEquals(d.screen(), "1", Judge.localColumn("select area from ajustes where registro = 1").get(0));
    }

    @Test
    public void screenModesSwapAndSwitch() {
        Device d = standAlone();
        // Stand-alone starts on the single panel panelp, with the three-column panelr hidden.
        assertTrue(d.screen(), shown(d, "panelp") && !shown(d, "panelr"));
        int rojo = d.view("rojop").getLeft(), azul = d.view("azulp").getLeft();
        d.tap("Invertir");
        // Invertir swaps the two left edges. For example, if red was at 0 and blue at 300, red is
        // now at 300 and blue at 0.
        assertEquals(d.screen(), Arrays.asList(azul, rojo), Arrays.asList(d.view("rojop").getLeft(), d.view("azulp").getLeft()));
        d.tap("Modo");
        // Modo switches to the three-column layout of panelr, paneln and panela.
        assertTrue(d.screen(), !shown(d, "panelp") && shown(d, "panelr") && shown(d, "paneln") && shown(d, "panela"));
        rojo = d.view("panelr").getLeft();
        azul = d.view("panela").getLeft();
        // In the three-column layout the swap comes from the menu, and it is checked the same way
        // on panelr and panela.
        d.menu("Invertir colores");
        assertEquals(d.screen(), Arrays.asList(azul, rojo), Arrays.asList(d.view("panelr").getLeft(), d.view("panela").getLeft()));
        d.tap("Modo");
        // A second Modo brings panelp back and hides both side columns.
        assertTrue(d.screen(), shown(d, "panelp") && !shown(d, "panelr") && !shown(d, "panela"));
    }

    @Test
    public void connectedScoringGoesThroughTheServer() throws Exception {
        // connected() sets no modo, so the default mode is used, and in it scoring goes through
        // the server.
        Device d = open(Judge.connected());
        d.tap("Modo");
        d.tap("rojsum2");
        // The server's fallos now holds the same row the stand-alone test found in the local
        // table.
        assertEquals(d.screen(), Collections.singletonList("sumar 1 1 1 1 2"), Judge.serverColumn(ROWS));
        // Red 2 against blue 0, so red is marked as the winner.
        assertEquals(d.screen(), "2 GANADOR", d.text("rojtot") + " " + d.text("rojgan"));
        Judge.server("INSERT INTO fallos VALUES ('sumar', '1', 1, 1, 2, 3)");
        d.waitSeconds(4);
        // After the blue row of 3 points inserted on the server, blue leads 3 to 2 once the screen
        // refreshes. rojgan is then blank, which is why the expected string ends in a space.
        assertEquals(d.screen(), "3 GANADOR ", d.text("azutot") + " " + d.text("azugan") + " " + d.text("rojgan"));
        Judge.server("INSERT INTO fallos VALUES ('restar', '1', 1, 1, 1, -5)");
        d.waitSeconds(4);
        // Red's sum is 2 - 5 = -3, yet the total shows 0.
        assertEquals(d.screen(), "0", d.text("rojtot"));
        // No red row is left on the server, the restar row included.
        assertEquals(d.screen(), "0", Judge.serverColumn("select count(*) from fallos where color = 1").get(0));
        // Blue's row and total are untouched by red's change.
        assertEquals(d.screen(), "3", d.text("azutot"));
    }

    @Test
    public void directFaultTogglesTheArea() throws Exception {
        Device d = open(Judge.connected());
        // aresit 1 marks area 1 as occupied.
        Judge.server("UPDATE maeare SET aresit = 1 WHERE arenum = 1");
        d.menu("Fallo directo on/off");
        // With the area occupied, the menu toggle shows no dialog at all.
        assertNull(dialogText(d), d.dialog());
        Judge.server("UPDATE maeare SET aresit = 0 WHERE arenum = 1");
        d.tap("Modo");
        d.tap("puntot");
        // With the area free again, tapping puntot in the three-column layout asks to turn the
        // direct fault on.
        assertTrue(d.screen(), dialogText(d).contains("¿DESEA ACTIVAR EL FALLO DIRECTO?"));
        d.answer("NO");
        // NO leaves arelfd at 0 for area 1.
        assertEquals(d.screen(), "0", Judge.serverColumn("select arelfd from maeare where arenum = 1").get(0));
        d.tap("puntot");
        d.answer("SI");
        // SI writes arelfd 1 for area 1 on the server.
        assertEquals(d.screen(), "1", Judge.serverColumn("select arelfd from maeare where arenum = 1").get(0));
        d.waitSeconds(4);
        // After the refresh paneld shows with rojod and azugan, and panelr is hidden.
        assertTrue(d.screen(), shown(d, "paneld") && shown(d, "rojod") && shown(d, "azugan") && !shown(d, "panelr"));
        d.menu("Fallo directo on/off");
        // arelfd is now 1, so the same menu item asks to turn the direct fault off.
        assertTrue(d.screen(), dialogText(d).contains("¿DESEA DESACTIVAR EL FALLO DIRECTO?"));
        d.answer("SI");
        assertEquals(d.screen(), "0", Judge.serverColumn("select arelfd from maeare where arenum = 1").get(0));
        d.waitSeconds(4);
        // Once arelfd is back to 0 and the screen has refreshed, paneld is hidden again.
        assertFalse(d.screen(), shown(d, "paneld"));
    }

    @Test
    public void noticesOnlyInNoticeMode() throws Exception {
        // avisosmodo 'false' is written before the restart inside connected, so notices start off.
        Device d = open(Judge.connected("avisosmodo = 'false'"));
        d.menu("Enviar aviso rojo");
        // With notices off, the notice menu item opens no dialog.
        assertNull(dialogText(d), d.dialog());
        d.back();
        Judge.local("UPDATE ajustes SET avisosmodo = 'true' WHERE registro = 1");
        // The setting is read at start, so after the local edit the app is restarted and lucha
        // opened again.
        d.restart();
        open(d);
        d.tap("Modo");
        d.tap("rojtit");
        // With notices on, tapping red's title asks before sending.
        assertTrue(d.screen(), dialogText(d).contains("¿DESEA ENVIAR UN AVISO?"));
        d.answer("NO");
        d.menu("Enviar aviso azul");
        d.answer("SI");
        // Only the blue notice answered SI reached the server: aviso, judge 1, area 1, round 1,
        // color 2, 0 points. The red one answered NO wrote nothing.
        assertEquals(d.screen(), Collections.singletonList("aviso 1 1 1 2 0"), Judge.serverColumn(ROWS));
    }

    @Test
    public void judgeRegistersAndTakesTheStoredArea() throws Exception {
        Device d = Judge.connected();
        main._seguridad = true;  // what a long-press on lseg in Ajustes leaves set
        // Opening lucha in security mode registers this device as a judge in movtemp.
        open(d);
        List<String> keys = Judge.serverColumn("select tmpkey from movtemp");
        // Exactly one registration is stored.
        assertEquals(d.screen(), 1, keys.size());
        // The key is "IP: " followed by the device's address, so cutting that prefix leaves the
        // address.
        String ip = keys.get(0).substring("IP: ".length());
        assertEquals(d.screen(), Collections.singletonList("JUEZ=0 AREA=01 ID=JUEZ " + ip.substring(ip.lastIndexOf('.') + 1)),
                Judge.serverColumn("select tmpdet from movtemp"));
        d.back();
        Judge.local("UPDATE ajustes SET dni = ? WHERE registro = 1", ip);  // in security mode the judge is its IP
        // The stored detail now names area 07, and reopening lucha must take area 7 from it.
        Judge.server("UPDATE movtemp SET tmpdet = 'JUEZ=0 AREA=07 ID=JUEZ 1'");
        open(d);
        assertEquals(d.screen(), "7", d.text("area"));
        // Still one movtemp row, so reopening did not add a second registration.
        assertEquals(d.screen(), "1", Judge.serverColumn("select count(*) from movtemp").get(0));
    }

    @Test
    public void voiceCommands() throws Exception {
        Device d = open(Judge.connected());
        // Blue starts at 3 from the server before any voice command.
        Judge.server("INSERT INTO fallos VALUES ('sumar', '1', 1, 1, 2, 3)");
        d.tap("Hablar");
        d.say("sumar dos puntos rojo");
        // "sumar dos puntos rojo" adds 2 to red and leaves blue at 3.
        assertEquals(d.screen(), "2 3", d.text("rojtot") + " " + d.text("azutot"));
        d.tap("Hablar");
        d.say("restar un punto azul");
        // "restar un punto azul" takes blue from 3 to 2.
        assertEquals(d.screen(), "2 2", d.text("rojtot") + " " + d.text("azutot"));
        d.tap("Hablar");
        d.say("borrar todo");
        assertEquals(d.screen(), "0 0", d.text("rojtot") + " " + d.text("azutot"));
        assertEquals(d.screen(), "0", Judge.serverColumn("select count(*) from fallos").get(0));
        d.hold("voice");
        // Holding the voice control shows the help that lists the command words.
        assertTrue(d.screen(), dialogText(d).contains("Orden: Sumar (se puede omitir), Restar, Borrar"));
        d.answer("OK");
        d.tap("Hablar");
        d.say("boludo");
        assertTrue(d.screen(), dialogText(d).contains("QUE BOQUITA HE !!!, CHAUUUU"));
        d.answer("OK");
        // A phrase outside the commands brings up the dialog checked above, and after OK lucha is
        // gone and main is in front.
        assertTrue(d.screen(), d.front() instanceof main);
    }

    @Test
    public void leavingStopsTheTimerAndReturnsToMain() {
        Device d = Judge.connected();
        // One connected device is reused for the three ways out: the Salir button, the back key
        // and the menu's up item.
        for (String way : new String[] {"Salir", "back", "up"}) {
            open(d);
            // lucha._timer is static, so it can still be read after lucha has closed. It must be
            // on while lucha is open.
            assertTrue(d.screen(), lucha._timer.getEnabled());
            if (way.equals("Salir")) d.tap(way);
            else if (way.equals("back")) d.back();
            else d.menu(way);
            assertTrue(way + "\n" + d.screen(), d.front() instanceof main);
            // The timer must be off after every way out. Otherwise it would keep running with main
            // in front.
            assertFalse(way, lucha._timer.getEnabled());
        }
    }
}

/*
 * Runs the app against a web script and database on this machine. It covers connecting and the
 * conected colour, the error from a refused port or a missing script, freeing an area, raw
 * requests through httpjob, and newclass's temp-value and server-check calls. Tests start from
 * Judge.connected, or from firstStart plus an ajustes edit. Results are read from main's static
 * fields, the dialog's message view and the server's tables. request runs a job the way main's
 * jobs do and settles the device first, so JobDone has run before the job's fields are read.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import host.Device;

/** The app talking to the tournament server (httpjob, httputils2service, the torneo.php stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Opaque green in ARGB, what conected shows when connected. Opaque white (0xFFFFFFFF) marks
     * disconnected.
     */
    static final int GREEN = 0xFF00FF00;

    static String dialogText(Device d) {
        Dialog g = d.dialog();
        assertNotNull("a dialog\n" + d.screen(), g);
        // Fails unless a dialog is up, then reads only its message view so the text can be
        // compared whole.
        return String.valueOf(((TextView) g.findViewById(android.R.id.message)).getText());
    }

    static int colour(Device d) { return ((TextView) d.view("conected")).getCurrentTextColor(); }

    /** Runs a request through the app's own httpjob (as main's jobs do) and waits for its JobDone. */
    static httpjob request(Device d, String... pairs) throws Exception {
        httpjob job = new httpjob();
        job._initialize(main.processBA, "test", main.getObject());
        // The pairs go as name, value, name, value and so on to the script named in main._phpfile.
        job._download2(main._phpfile, pairs);
        // settle lets the response and JobDone run before the job is returned.
        d.settle();
        return job;
    }

    @Test
    public void connectsToThisMachineAndShowsInformation() throws Exception {
        Device d = Judge.connected();
        assertTrue(d.screen(), main._conectado);
        assertEquals(d.screen(), GREEN, colour(d));
        assertFalse("loading indicator hidden\n" + d.screen(), d.view("b4xloadingindicator1").isShown());
        // The default port stays out of the URL.
        assertEquals("http://127.0.0.1/torneo.php", main._phpfile);
        d.menu("Información");
        String info = dialogText(d);
        assertTrue(info, info.contains("IP Host: 127.0.0.1\n"));
        assertTrue(info, info.contains("Conectado a internet: false\n"));
        // The information text ends with the public IP label and nothing after it.
        assertTrue(info, info.endsWith("Ip Pública: "));
    }

    @Test
    public void tapOnConectedReadsTheSettingsAgainAndReconnects() {
        Device d = Judge.firstStart();
        assertFalse(d.screen(), main._conectado);
        assertEquals(d.screen(), 0xFFFFFFFF, colour(d));
        Judge.local("UPDATE ajustes SET host = '127.0.0.1' WHERE registro = 1");
        // Tapping conected rereads ajustes, so the host edit works without a restart, and a good
        // connection shows no dialog.
        d.tap("conected");
        assertTrue(d.screen(), main._conectado);
        assertEquals(d.screen(), GREEN, colour(d));
        assertEquals(d.screen(), null, d.dialog());
    }

    @Test
    public void refusedPortOrMissingScriptGivesTheConnectionError() {
        // port rule: a port other than 3306/1433 goes into the URL; nothing listens on 8080
        Device d = Judge.connected("puerto = '8080'");
        // Port 8080 goes into the URL.
        assertEquals("http://127.0.0.1:8080/torneo.php", main._phpfile);
        assertEquals("Error al conectar con el servidor 127.0.0.1", dialogText(d));
        assertFalse(d.screen(), main._conectado);
        assertEquals(d.screen(), 0xFFFFFFFF, colour(d));
        d.answer("OK");
        // the server answers 404 for a script it doesn't have
        Judge.local("UPDATE ajustes SET puerto = '3306', phpfile = 'otro.php' WHERE registro = 1");
        d.tap("conected");
        // Port 3306 is left out again and the new script name goes in. The 404 gives the same
        // message as the refused port.
        assertEquals("http://127.0.0.1/otro.php", main._phpfile);
        assertEquals("Error al conectar con el servidor 127.0.0.1", dialogText(d));
        assertFalse(d.screen(), main._conectado);
    }

    @Test
    public void longPressOnHeaderFreesTheSettingsArea() throws Exception {
        // Areas 4 and 5 both start marked occupied.
        Judge.server("UPDATE maeare SET aresit = 1 WHERE arenum IN (4, 5)");
        try {
            Device d = Judge.connected("area = 5");
            d.hold("header");
            // With the settings on area 5, holding header frees only area 5, and area 4 stays
            // occupied.
            assertEquals(d.screen(), Arrays.asList("1", "0"),
                    Judge.serverColumn("SELECT aresit FROM maeare WHERE arenum IN (4, 5) ORDER BY arenum"));
        } finally {
            // Runs even when an assertion fails, so the shared server does not keep both areas
            // occupied.
            Judge.server("UPDATE maeare SET aresit = 0 WHERE arenum IN (4, 5)");
        }
    }

    @Test
    public void serverAnswersSelectAsJsonAndRunsSavetempInOrder() throws Exception {
        Device d = Judge.connected();
        httpjob sel = request(d, "action", "select", "host", "127.0.0.1", "user", "root", "password", "", "database", "torneo",
                "sql", "SELECT 7 AS n, 'a\"b' AS t, NULL AS z", "sistema", "0", "servername", "");
        assertTrue(sel._errormessage, sel._success);
        // select returns its rows as a JSON array of objects. The number comes back as the string
        // "7", the double quote is escaped, and SQL NULL becomes JSON null.
        assertEquals("[{\"n\":\"7\",\"t\":\"a\\\"b\",\"z\":null}]", sel._getstring());
        // lucha's judge registration: newclass.Save_Temp sends the delete as v1 and the insert as v2
        Judge.server("DELETE FROM movtemp WHERE tmpkey = 'IP: test'");
        // A row already holding the key shows the order. If the delete ran first, exactly one row
        // is left, holding the new value.
        Judge.server("INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES ('IP: test', 'viejo', 0)");
        main.mostCurrent._nc._save_temp("IP: test", "nuevo", "0");
        d.settle();
        assertEquals(Arrays.asList("nuevo"), Judge.serverColumn("SELECT tmpdet FROM movtemp WHERE tmpkey = 'IP: test'"));
        Judge.server("DELETE FROM movtemp WHERE tmpkey = 'IP: test'");
    }

    @Test
    public void serverFailsWithAnErrorStatusOnBadSqlOrRefusedLogin() throws Exception {
        Device d = Judge.connected();
        httpjob bad = request(d, "action", "noselect", "host", "127.0.0.1", "user", "root", "password", "", "database", "torneo",
                "sql", "UPDATE no_such_table SET x = 1", "sistema", "0", "servername", "");
        // Bad SQL gives a failed job whose error message starts with HTTP 500.
        assertFalse(bad._success);
        assertTrue(bad._errormessage, bad._errormessage.startsWith("HTTP 500"));
        httpjob login = request(d, "action", "Probar Conexion", "host", "127.0.0.1", "user", "nadie", "password", "x", "database", "torneo",
                "sql", "", "sistema", "0", "servername", "");
        assertFalse(login._success);
        // A refused login fails the same way.
        assertTrue(login._errormessage, login._errormessage.startsWith("HTTP 500"));
    }

    @Test
    public void newclassSavesAndLoadsTempValuesWithQuotesOnMysql() throws Exception {
        Judge.connected();
        newclass nc = main.mostCurrent._nc;
        nc._savetemp(3, "Clave d'O", "Juez O'Brien");
        // The second save for the same user and key replaces the first, and single quotes in both
        // key and value survive, so one row remains.
        nc._savetemp(3, "Clave d'O", "Juez D'Arcy");
        assertEquals(Arrays.asList("Juez D'Arcy"), Judge.serverColumn("SELECT tmpdet FROM movtemp WHERE tmpusr = 3"));
        assertEquals("Juez D'Arcy", nc._loadtemp(3, "Clave d'O", "nada"));
        // A user with no row gets the given default.
        assertEquals("nada", nc._loadtemp(4, "Clave d'O", "nada"));
        Judge.server("DELETE FROM movtemp WHERE tmpusr = 3");
    }

    @Test
    public void newclassLoadtempInStandAloneModeGivesTheDefault() throws Exception {
        Judge.connected("modo = '1'");
        // In modo 1, loadtemp gives the default even though the server is reachable.
        assertEquals("nada", main.mostCurrent._nc._loadtemp(0, "Seguridad jueces", "nada"));
    }

    @Test
    public void newclassServerCheckLooksAtEachPingAlone() throws Exception {
        // firstStart is enough because the check takes its host as an argument, not from the
        // settings.
        Judge.firstStart();
        newclass nc = main.mostCurrent._nc;
        assertTrue(nc._servidor_conectado("localhost"));
        // localhost answers, and a name under the reserved .invalid domain cannot resolve, so it
        // gives false.
        assertFalse(nc._servidor_conectado("nohost.invalid"));
    }
}

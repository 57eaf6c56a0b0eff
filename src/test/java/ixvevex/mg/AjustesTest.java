/*
 * Robolectric tests of the settings screen ajustes and the QR screen qrscan, driven through a
 * host.Device. Each test gets a device from Judge and opens the settings with a tap on bt6, or the
 * scanner with a long press. It acts on views by their designer names, then checks field texts,
 * switch states and visibility, the local ajustes row read through row, or server rows read
 * through Judge. The helpers t, on and shown read views; tab and walk find wobble menu tabs by
 * their word; qr renders a code image for d.scan. d.screen() is the failure message throughout.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import host.Device;

/** The settings screen (ajustes) and the QR scan of server settings (qrscan). */
@RunWith(RobolectricTestRunner.class)
public class AjustesTest {
    /**
     * Text encoded into the QR image in aServerQrCodeFillsTheSettings; the fields it must yield
     * are asserted there.
     */
    static final String TS = "TS|127.0.0.1|root||torneo|3306|5|7|srv|0";

    /** The text of a field (an sd_textview's EditText inside its base panel), label or spinner. */
    static String t(Device d, String name) {
        View v = d.view(name);
        // An sd_textview is a panel whose first child is its EditText, so the read goes one level
        // down; AdapterViews such as spinners are ViewGroups too, so they are left as they are.
        if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) v = ((ViewGroup) v).getChildAt(0);
        // A spinner is not a TextView, so its shown text comes from d.text.
        return v instanceof TextView ? ((TextView) v).getText().toString() : d.text(name);
    }

    static boolean on(Device d, String name) { return ((CompoundButton) d.view(name)).isChecked(); }

    static boolean shown(Device d, String name) { return d.view(name).isShown(); }

    /** A tap on the wobble menu's tab showing WORD (the label escanear has the same text as tab 2). */
    static void tab(Device d, String word) {
        View[] hit = new View[1];
        // Only TextViews inside wobblemenu1 are searched, and the first match in walk order wins.
        walk(d.view("wobblemenu1"), v -> { if (hit[0] == null && v instanceof TextView && word.equals(((TextView) v).getText().toString())) hit[0] = v; });
        assertNotNull("no tab " + word + "\n" + d.screen(), hit[0]);
        // performClick on the word reaches the listener shared by the whole tab.
        hit[0].performClick();
        d.settle();
    }

    interface Visit { void at(View v); }

    static void walk(View v, Visit f) {
        f.at(v);
        // Pre-order, depth first: a parent is visited before its children, and children in index
        // order.
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) walk(((ViewGroup) v).getChildAt(k), f);
    }

    static File qr(String text) throws Exception {
        // A 300 by 300 matrix; set bits become black (0) pixels and clear ones white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File f = File.createTempFile("qrcode", ".png");
        // The PNG is removed when the JVM exits.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    static List<String> row(String columns) {
        // Joins the columns with SQLite's || operator: for example, "host,puerto" becomes SELECT
        // host || '|' || puerto FROM ajustes WHERE registro = 1.
        return Judge.localColumn("SELECT " + columns.replace(",", " || '|' || ") + " FROM ajustes WHERE registro = 1");
    }

    @Test
    public void openShowsTheStoredSettings() {
        Device d = Judge.firstStart();
        // The values are stored before bt6 is tapped, so the screen must load them when it opens:
        // modo '2' checks modo2, sistema 1 checks sqlsrv, and inactividad 3 shows as "3 minutos".
        Judge.local("UPDATE ajustes SET organizacion = 'Club X', host = '10.1.2.3', user = 'u1', password = 'p1', database = 'db1', "
                + "puerto = '1434', phpfile = 'x.php', server = 'S1', nombre = 'JUEZ 4', dni = '4', modo = '2', sistema = 1, "
                + "bateriamodo = 'true', baterianivel = 25, bateriaminutos = 10, avisosmodo = 'true', inactividad = 3 WHERE registro = 1");
        d.tap("bt6");
        String s = d.screen();
        assertEquals(s, Arrays.asList("Club X", "10.1.2.3", "u1", "p1", "db1", "1434", "x.php", "S1", "JUEZ 4", "4", "3 minutos"),
                Arrays.asList(t(d, "organizacion"), t(d, "host1"), t(d, "user"), t(d, "password"), t(d, "database"), t(d, "puerto"),
                        t(d, "phpfiletxt"), t(d, "servertxt"), t(d, "nombre"), t(d, "dni"), t(d, "inactividad")));
        assertTrue(s, on(d, "modo2") && !on(d, "modo3") && on(d, "sqlsrv") && !on(d, "mysql") && on(d, "modobateria") && on(d, "modoavisos"));
        assertTrue(s, shown(d, "nivelbateria") && shown(d, "minutosbateria"));
        assertEquals(s, "25|10", t(d, "nivelbateria") + "|" + t(d, "minutosbateria"));
        // LS_ajustes_1: panel3 sits 5 dip under panel1
        float dip = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        View p1 = d.view("panel1"), p3 = d.view("panel3");
        // For example, at density 1.5 the gap is (int) 7.5 = 7 px.
        assertEquals(s, p1.getTop() + p1.getHeight() + (int) (5 * dip), p3.getTop());
    }

    @Test
    public void presetsFillTheServerFields() {
        Device d = Judge.firstStart();
        d.tap("bt6");
        // Each preset of the servidores spinner overwrites the server fields and checks the
        // matching engine switch.
        d.pick("servidores", "Sql Server 2008 remoto");
        assertEquals(d.screen(), "sqlsite.com.example|YOUR_SQL_USER|YOUR_SQL_PASSWORD|YOUR_SQL_DATABASE|1433|torneo.php|sql5075.site4now.net|true",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|"
                        + t(d, "phpfiletxt") + "|" + t(d, "servertxt") + "|" + on(d, "sqlsrv"));
        d.pick("servidores", "MySql local");
        assertEquals(d.screen(), "192.168.1.10|root|YOUR_LOCAL_PASSWORD|torneo|3306||true",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|"
                        + t(d, "servertxt") + "|" + on(d, "mysql"));
        // The Reset tab writes another set of server values; phpfiletxt and servertxt are not
        // checked after it.
        tab(d, "Reset");
        assertEquals(d.screen(), "www.scoreserver.com.example|YOUR_DB_ACCOUNT|YOUR_DB_PASSWORD|YOUR_DB_ACCOUNT|3306",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto"));
    }

    @Test
    public void captionsFillOrClearTheirFieldForTheEngine() {
        Device d = Judge.firstStart();
        d.tap("bt6");
        // A long press on each caption empties its field; a tap then restores that field's
        // default, which depends on the checked engine.
        for (String c : new String[] {"lhos", "lusr", "lpas", "ldb", "lpue", "lphp"}) d.hold(c);
        assertEquals(d.screen(), "|||||", t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|" + t(d, "phpfiletxt"));
        for (String c : new String[] {"lhos", "lusr", "lpas", "ldb", "lpue", "lphp", "lorg"}) d.tap(c);
        assertEquals(d.screen(), "192.168.1.10|root|YOUR_LOCAL_PASSWORD|torneo|3306|torneo.php|Demo Organization",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|"
                        + t(d, "phpfiletxt") + "|" + t(d, "organizacion"));
        // sqlsrv and mysql act as a pair: checking one clears the other, and the captions then
        // give the SQL Server defaults.
        d.check("sqlsrv");
        assertFalse(d.screen(), on(d, "mysql"));
        // Under SQL Server the captions include lsrv for the server field instead of lphp.
        for (String c : new String[] {"lhos", "lusr", "lpas", "ldb", "lpue", "lsrv"}) d.tap(c);
        assertEquals(d.screen(), "sqlsite.com.example|YOUR_SQL_USER|YOUR_DB_PASSWORD|YOUR_SQL_DATABASE|1433|sql5075.site4now.net",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|" + t(d, "servertxt"));
        d.check("mysql");
        assertFalse(d.screen(), on(d, "sqlsrv"));
        // the judge: a number picked names him, lnom names him again, ldni goes back to judge 1
        d.pick("dni", "5");
        d.type("nombre", "X");
        d.tap("lnom");
        assertEquals(d.screen(), "JUEZ 5", t(d, "nombre"));
        d.tap("ldni");
        assertEquals(d.screen(), "1|JUEZ 1", t(d, "dni") + "|" + t(d, "nombre"));
        // the battery switch shows and hides its level and interval
        assertFalse(d.screen(), shown(d, "nivelbateria") || shown(d, "minutosbateria"));
        d.check("modobateria");
        assertTrue(d.screen(), shown(d, "nivelbateria") && shown(d, "minutosbateria"));
        d.check("modobateria");
        assertFalse(d.screen(), shown(d, "nivelbateria") || shown(d, "minutosbateria"));
    }

    @Test
    public void leavingSavesAndMainConnectsWithTheNewSettings() {
        Device d = Judge.firstStart();
        // The app starts disconnected, so the later check shows that leaving ajustes made main
        // connect.
        assertFalse(d.screen(), main._conectado);
        d.tap("bt6");
        d.type("host1", "127.0.0.1");
        d.type("organizacion", "Club Back");
        d.check("modobateria");
        d.pick("nivelbateria", "30");
        d.pick("minutosbateria", "5");
        d.pick("inactividad", "4 minutos");
        d.pick("dni", "3");
        d.back();
        // Leaves time for the save and main's reconnection before the database and main are read.
        d.waitSeconds(2);
        // In the row, nombre follows the picked dni as JUEZ 3, "4 minutos" is stored as 4, and the
        // battery switch is the text true while the untouched notices switch is false.
        assertEquals(d.screen(), "Club Back|127.0.0.1|root||torneo|3306|JUEZ 3|3|3|true|30|5|false|4|torneo.php||0",
                row("organizacion,host,user,password,database,puerto,nombre,dni,modo,bateriamodo,baterianivel,bateriaminutos,avisosmodo,inactividad,phpfile,server,sistema").get(0));
        assertTrue(d.screen(), d.front() instanceof main);
        assertEquals(d.screen(), "127.0.0.1", main._host);
        assertTrue("main did not connect with the saved host\n" + d.screen(), main._conectado);
        // every other way out saves too
        String[] ways = {"volver", "up", "Salir"};
        for (String way : ways) {
            d.tap("bt6");
            d.type("organizacion", "Club " + way);
            if (way.equals("up")) d.menu("up");
            else if (way.equals("Salir")) tab(d, "Salir");
            else d.tap(way);
            assertTrue(way + "\n" + d.screen(), d.front() instanceof main);
            assertEquals(d.screen(), "Club " + way, row("organizacion").get(0));
        }
    }

    @Test
    public void label3OpensTheScannerAppInTheStore() {
        Device d = Judge.firstStart();
        d.tap("bt6");
        d.tap("label3");
        List<Intent> out = d.externalIntents();
        assertFalse(d.screen(), out.isEmpty());
        Intent i = out.get(out.size() - 1);
        // The last outgoing intent must be a VIEW of a market details URI for the scanner app.
        assertEquals(d.screen(), Intent.ACTION_VIEW + " market://details?id=com.srowen.bs.android", i.getAction() + " " + i.getData());
    }

    @Test
    public void judgeSecurityIsStoredOnTheServerAndSwitchesTheJudgeField() throws Exception {
        Device d = Judge.connected();
        d.tap("bt6");
        // A long press on lseg toggles judge security, which is stored in the server table movtemp
        // under the key 'Seguridad jueces' with tmpusr 0.
        d.hold("lseg");
        d.waitSeconds(2);
        String sel = "SELECT tmpdet FROM movtemp WHERE tmpkey = 'Seguridad jueces' AND tmpusr = 0";
        assertEquals(d.screen(), Arrays.asList("1"), Judge.serverColumn(sel));
        assertTrue(d.screen(), on(d, "seguridad") && shown(d, "idjuez") && !shown(d, "dni"));
        String ip = ajustes.mostCurrent._nc._getip();
        assertEquals(d.screen(), ip + "|JUEZ " + ip.substring(ip.lastIndexOf('.') + 1), t(d, "idjuez") + "|" + t(d, "nombre"));
        d.hold("lseg");
        d.waitSeconds(2);
        assertEquals(d.screen(), Arrays.asList("0"), Judge.serverColumn(sel));
        assertTrue(d.screen(), !on(d, "seguridad") && !shown(d, "idjuez") && shown(d, "dni"));
    }

    @Test
    public void judgeSecurityNeedsAConnection() {
        Device d = Judge.firstStart();
        d.tap("bt6");
        d.hold("lseg");
        d.waitSeconds(2);
        // Without a server the toggle has no effect: the switch stays off and the dni picker stays
        // in place of idjuez.
        assertTrue(d.screen(), !on(d, "seguridad") && shown(d, "dni") && !shown(d, "idjuez"));
    }

    @Test
    public void aServerQrCodeFillsTheSettings() throws Exception {
        Device d = Judge.firstStart();
        // A long press on bt6 in main goes straight to the scanner, and a scan returns to ajustes
        // with the fields filled.
        d.hold("bt6");
        assertTrue(d.screen(), d.front() instanceof qrscan);
        d.scan(qr(TS));
        assertTrue(d.screen(), d.front() instanceof ajustes);
        assertEquals(d.screen(), "127.0.0.1|root||torneo|3306|7|JUEZ 7|srv|torneo.php|true|true",
                t(d, "host1") + "|" + t(d, "user") + "|" + t(d, "password") + "|" + t(d, "database") + "|" + t(d, "puerto") + "|"
                        + t(d, "dni") + "|" + t(d, "nombre") + "|" + t(d, "servertxt") + "|" + t(d, "phpfiletxt") + "|" + on(d, "modo3") + "|" + on(d, "mysql"));
    }

    @Test
    public void otherCodesFailAndLeavingWithoutACodeCancels() throws Exception {
        Device d = Judge.firstStart();
        d.tap("bt6");
        d.tap("escanear");
        assertTrue(d.screen(), d.front() instanceof qrscan);
        d.scan(qr("hola mundo"));
        // A code that is not a settings code leaves the fields alone and shows a failure dialog
        // quoting the scanned text; the host keeps 192.168.1.10.
        assertTrue(d.screen(), d.front() instanceof ajustes && d.screen().contains("\"RESULTADO FALLIDO\": \"hola mundo\""));
        assertEquals(d.screen(), "192.168.1.10", t(d, "host1"));
        d.answer("OK");
        // The Escanear tab, not the label, reopens the scanner; backing out of it without a code
        // reports Canceled.
        tab(d, "Escanear");
        assertTrue(d.screen(), d.front() instanceof qrscan);
        d.back();
        assertTrue(d.screen(), d.front() instanceof ajustes && d.screen().contains("\"Canceled\""));
    }
}

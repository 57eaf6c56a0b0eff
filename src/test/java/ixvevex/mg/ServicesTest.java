/*
 * Runs the app on a Robolectric device through Judge.connected, which takes setting assignments
 * such as BATTERY_ON, and checks the bateria and mensajes services from outside. A service counts
 * as running while its static mostCurrent is not null. Its switch view, batalert or bnotice, is
 * checked with isShown. Each test first waits two seconds so that the services started on
 * connecting are up. Results are read from toasts, notifications, the local ajustes row, the
 * server's fallos rows and the media player's shadow state.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.Device;

/** The battery and message services that main starts and stops. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The battery test treats baterianivel = 15 as the threshold and waits 61 seconds, just past
     * the one minute of bateriaminutos = 1, before each check.
     */
    static final String BATTERY_ON = "bateriamodo = 'true', baterianivel = 15, bateriaminutos = 1";
    /**
     * Rows still pending for any judge of area 1, ordered so that the expected list compares
     * element by element.
     */
    static final String MENSAJES = "SELECT juez FROM fallos WHERE operacion = 'mensaje' AND area = 1 ORDER BY juez";

    /**
     * isShown is true only when the view and every ancestor are visible, so a switch hidden
     * through its parent also counts as not shown.
     */
    static boolean shown(Device d, String name) { return d.view(name).isShown(); }

    /**
     * Each notification's text goes on its own line and the lines are split again; a null text
     * shows as the word null. With no notifications the empty list is returned directly, because
     * splitting an empty string would give one empty entry. Example: texts A and B give A\nB\n,
     * which splits to [A, B].
     */
    static List<String> texts(Device d) {
        StringBuilder sb = new StringBuilder();
        for (Notification n : d.notifications()) sb.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        return sb.length() == 0 ? Collections.emptyList() : Arrays.asList(sb.toString().split("\n"));
    }

    @Test
    public void lowBatteryWarnsAfterTheInterval() {
        Device d = Judge.connected(BATTERY_ON);
        d.waitSeconds(2);
        assertNotNull("bateria runs\n" + d.screen(), bateria.mostCurrent);
        assertTrue(d.screen(), shown(d, "batalert"));
        // at the threshold: an interval passes and nothing is posted
        d.battery(15);
        d.waitSeconds(61);
        assertEquals(d.screen(), Collections.emptyList(), texts(d));
        assertNotEquals(d.screen(), "Bateria al 15%", d.lastToast());
        // Below the threshold, the next interval posts exactly one notification and a toast naming
        // the level.
        d.battery(10);
        d.waitSeconds(61);
        assertEquals(d.screen(), Arrays.asList("Bateria baja"), texts(d));
        assertEquals(d.screen(), "Bateria al 10%", d.lastToast());
    }

    @Test
    public void tapOnBatalertSwitchesTheWarningOff() {
        Device d = Judge.connected(BATTERY_ON);
        d.waitSeconds(2);
        d.tap("batalert");
        assertEquals(Arrays.asList("false"), Judge.localColumn("SELECT bateriamodo FROM ajustes WHERE registro = 1"));
        assertNull("bateria stopped\n" + d.screen(), bateria.mostCurrent);
        assertFalse(d.screen(), shown(d, "batalert"));
        // The relaunch keeps the app's files, so this checks that the stored off state outlives
        // the process.
        d.restart();
        d.waitSeconds(2);
        assertTrue(d.screen(), main._conectado);
        assertNull("bateria not started again\n" + d.screen(), bateria.mostCurrent);
        assertFalse(d.screen(), shown(d, "batalert"));
    }

    @Test
    public void messageForThisJudgeRingsAndIsDeleted() throws Exception {
        Device d = Judge.connected("avisosmodo = 'true'");
        d.waitSeconds(2);
        assertNotNull("mensajes runs\n" + d.screen(), mensajes.mostCurrent);
        assertTrue(d.screen(), shown(d, "bnotice"));
        // The finally block deletes this area's message rows on the server, so later tests start
        // without them.
        try {
            // a message for another judge of the area: nothing shows, the row stays
            Judge.server("INSERT INTO fallos (operacion, juez, area, round, color, puntos) VALUES ('mensaje', '2', 1, 1, 0, 0)");
            d.waitSeconds(3);
            assertNotEquals(d.screen(), "Aviso", d.lastToast());
            // The player still PREPARED means no sound was started for another judge's message.
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(mensajes._mp.getObject()).getState());
            Judge.server("INSERT INTO fallos (operacion, juez, area, round, color, puntos) VALUES ('mensaje', '1', 1, 1, 0, 0)");
            d.waitSeconds(3);
            assertEquals(d.screen(), "Aviso", d.lastToast());
            // For judge 1 the player leaves PREPARED. Only judge 2's row remains, so the matching
            // row was deleted.
            assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(mensajes._mp.getObject()).getState());
            assertEquals(Arrays.asList("2"), Judge.serverColumn(MENSAJES));
        } finally {
            Judge.server("DELETE FROM fallos WHERE operacion = 'mensaje' AND area = 1");
        }
    }

    @Test
    public void tapOnBnoticeSwitchesMessagesOff() {
        Device d = Judge.connected("avisosmodo = 'true'");
        d.waitSeconds(2);
        d.tap("bnotice");
        assertEquals(Arrays.asList("false"), Judge.localColumn("SELECT avisosmodo FROM ajustes WHERE registro = 1"));
        assertNull("mensajes stopped\n" + d.screen(), mensajes.mostCurrent);
        assertFalse(d.screen(), shown(d, "bnotice"));
    }

    @Test
    public void exitStopsBothServices() {
        Device d = Judge.connected(BATTERY_ON, "avisosmodo = 'true'");
        d.waitSeconds(2);
        d.menu("Salir");
        d.answer("NO");
        assertTrue("NO keeps both running\n" + d.screen(), bateria.mostCurrent != null && mensajes.mostCurrent != null);
        d.menu("Salir");
        // With SI the process ends. Both mostCurrent fields must be null and bateria's timer must
        // report disabled.
        d.answer("SI");
        assertTrue(d.screen(), d.ended());
        assertNull(bateria.mostCurrent);
        assertFalse("the battery timer stops with its service", bateria._timerbattery.getEnabled());
        assertNull(mensajes.mostCurrent);
    }
}

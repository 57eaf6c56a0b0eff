/*
 * Checks the panelc screen opened from main's bt5 and the match clock that the tiempo service
 * counts. panelAt opens the panel and writes a start time straight into the reloj view, and the
 * tests show iniciar counting on from whatever reloj shows. tick lets one second pass and checks
 * the shown value. Whether the clock runs is read from the services line of the screen dump. Its
 * sound player, timer and seconds are read from tiempo's static fields.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import host.Device;

/** The control panel (main's bt5) and its match clock, the tiempo service. */
@RunWith(RobolectricTestRunner.class)
public class PanelcTest {
    /** A first start with the panel opened from main's bt5 and its clock set to TIME. */
    static Device panelAt(String time) {
        Device d = Judge.firstStart();
        d.tap("bt5");
        ((TextView) d.view("reloj")).setText(time);
        return d;
    }

    /** Lets one second pass and checks the clock then shows EXPECTED. */
    static void tick(Device d, String expected) {
        d.waitSeconds(1);
        assertEquals(d.screen(), expected, d.text("reloj"));
    }

    static boolean clockRunning(Device d) {
        // [^\n]* keeps the match on the dump's one services line, and \b makes tiempo match only
        // as a whole word.
        return d.screen().matches("(?s).*services running:[^\n]* tiempo\\b.*");
    }

    @Test
    public void bt5OpensThePanelWithItsPages() {
        Device d = Judge.firstStart();
        d.tap("bt5");
        String s = d.screen();
        assertTrue(s, d.front() instanceof panelc);
        for (String b : new String[] {"iniciar", "detener", "limpiar", "medico", "salir"})
            assertTrue(b + " missing:\n" + s, s.contains("    " + b + " Button"));
        assertTrue(s, s.contains("reloj TextView \"02:00\""));
        // "comp " with its trailing space only matches a view named exactly comp.
        assertFalse("the pop-ups stay hidden:\n" + s, s.contains("medp") || s.contains("comp "));
        d.tap("Tabla");
        assertTrue(d.screen(), d.screen().contains("scrollview2 ScrollView") && d.screen().contains("panel5"));
        // On the Tabla page the clock is not in the dump at all.
        assertFalse(d.screen(), d.screen().contains("reloj"));
        d.tap("Lista");
        assertTrue(d.screen(), d.screen().contains("customlistview1"));
        d.tap("Notas");
        assertTrue(d.screen(), d.screen().contains("scrollview1 ScrollView"));
        d.tap("Combate");
        // Back on Combate the clock is shown again.
        assertTrue(d.screen(), d.screen().contains("reloj TextView"));
    }

    @Test
    public void iniciarCountsDownToZeroAndPlaysTheSound() {
        Device d = panelAt("00:03");
        d.tap("iniciar");
        assertTrue(d.screen(), clockRunning(d));
        tick(d, "00:02");
        tick(d, "00:01");
        // Before 00:00 the player is only prepared, not started.
        assertEquals("no sound before 00:00", State.PREPARED, shadowOf(tiempo._mp.getObject()).getState());
        tick(d, "00:00");
        State st = shadowOf(tiempo._mp.getObject()).getState();
        // At 00:00 the sound is either playing or already finished, depending on how far playback
        // has run.
        assertTrue("Bounce.wav plays at 00:00: " + st, st == State.STARTED || st == State.PLAYBACK_COMPLETED);
        d.waitSeconds(3);
        // Three more seconds leave 00:00, so the count does not go below zero.
        assertEquals("the clock stops at 00:00", "00:00", d.text("reloj"));
    }

    @Test
    public void countingDownShowsEveryFullMinute() {
        Device d = panelAt("02:01");
        d.tap("iniciar");
        // From 02:01 the minute carries over: 02:00 and then 01:59.
        tick(d, "02:00");
        tick(d, "01:59");
    }

    @Test
    public void detenerStopsTheClockAndIniciarGoesOn() {
        Device d = panelAt("00:10");
        d.tap("iniciar");
        tick(d, "00:09");
        d.tap("detener");
        // detener removes tiempo from the running services.
        assertFalse(d.screen(), clockRunning(d));
        d.waitSeconds(2);
        // The shown time stays at 00:09 while the clock is stopped.
        assertEquals(d.screen(), "00:09", d.text("reloj"));
        d.tap("iniciar");
        // iniciar goes on from the shown 00:09 rather than from the start time.
        tick(d, "00:08");
    }

    @Test
    public void withATieTheClockCountsUpAcrossAMinute() {
        Device d = panelAt("00:58");
        // _hayempate is set before iniciar so the clock counts up. 00:58 goes to 00:59 and rolls
        // over to 01:00.
        panelc._hayempate = 2;
        d.tap("iniciar");
        tick(d, "00:59");
        tick(d, "01:00");
        tick(d, "01:01");
    }

    @Test
    public void salirClosesThePanelAndStopsTheClock() {
        Device d = panelAt("01:00");
        d.tap("iniciar");
        tick(d, "00:59");
        d.tap("salir");
        assertTrue(d.screen(), d.front() instanceof main);
        assertFalse(d.screen(), clockRunning(d));
        // salir closes the panel and also ends the service, its timer and its player.
        assertNull("the tiempo service is gone", tiempo.mostCurrent);
        assertFalse("its timer is off", tiempo._timerservice.getEnabled());
        assertEquals("its sound is released", State.END, shadowOf(tiempo._mp.getObject()).getState());
        d.waitSeconds(3);
        // _tseg stays at 59, the 01:00 start less the one tick before salir.
        assertEquals("no more ticks after salir", 59, tiempo._tseg);
    }
}

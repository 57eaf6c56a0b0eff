/*
 * Robolectric tests of two screens opened from main: formas and the about screen acercade. formas
 * must refuse to open while main is disconnected. Once a host is stored and the app restarted, its
 * layout is checked view by view for visibility, button words and the placements from LS_formas_1,
 * and each way out must return to main. acercade is checked for its credits text, its centring
 * under the toolbar, and its two ways in and out.
 */
package ixvevex.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;

/** The forms screen and the about screen, opened from main. */
@RunWith(RobolectricTestRunner.class)
public class FormasAcercadeTest {
    /** Every view LS_formas_1 looks up; the ones after panel4 live in the two hidden overlays panel4 and paneld. */
    static final String[] SHOWN = {"actoolbarlight1", "panelb", "label1", "lare", "area", "panelt", "rojtit", "nivtit", "azutit",
            "panell", "panelr", "rojres1", "rojsum1", "rojcero", "paneln", "pun1", "panela", "azures1", "azusum1", "azucero",
            "panels", "rojtot", "puntot", "azutot", "formadesignada", "wobblemenu1"};
    /**
     * isShown is false when any ancestor is hidden, so these views fail the visibility test
     * through panel4 or paneld.
     */
    static final String[] OVERLAID = {"panel4", "br11", "br21", "br31", "br12", "br22", "br32", "ba11", "ba21", "ba31", "ba12",
            "ba22", "ba32", "ln1", "ln2", "ln3", "paneld", "rojcom", "azucom", "rojod", "azuld", "rojgan", "azugan"};

    /**
     * The foreground activity's class, or null when there is none.
     */
    static Class<?> front(Device d) { return d.front() == null ? null : d.front().getClass(); }

    /**
     * The toolbar's parent gives the screen size that placements are measured against.
     */
    static View root(Device d) { return (View) d.view("actoolbarlight1").getParent(); }

    @Test
    public void formasOpensOnlyWhenConnectedAndShowsItsLayout() {
        Device d = Judge.firstStart();
        d.tap("bt2");
        assertSame("bt2 while disconnected: " + d.screen(), main.class, front(d));
        // With a host stored and the app restarted, bt2 must open formas.
        Judge.local("UPDATE ajustes SET host = '127.0.0.1' WHERE registro = 1");
        d.restart();
        d.tap("bt2");
        assertSame(d.screen(), formas.class, front(d));
        assertEquals("Puntuación de Formas", d.text("actoolbarlight1"));
        View r = root(d);
        int w = r.getWidth(), h = r.getHeight();
        for (String n : SHOWN) {
            View v = d.view(n);
            Rect seen = new Rect();
            // A view counts as on screen only when it is shown and its visible rectangle has area.
            assertTrue(n + " is not on the screen: " + d.screen(), v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
        }
        for (String n : OVERLAID) assertFalse(n + " shows: " + d.screen(), d.view(n).isShown());
        for (String n : concat(SHOWN, OVERLAID)) {
            View v = d.view(n);
            // Every Button among the named views must carry a non-blank word.
            if (v instanceof Button) assertFalse(n + " has no word", ((TextView) v).getText().toString().trim().isEmpty());
        }
        // some of LS_formas_1's placements
        View tb = d.view("actoolbarlight1"), wm = d.view("wobblemenu1"), fd = d.view("formadesignada"), ps = d.view("panels"),
                pt = d.view("panelt"), pl = d.view("panell"), pr = d.view("panelr"), pn = d.view("paneln"), pa = d.view("panela"),
                area = d.view("area"), res = d.view("rojres1"), sum = d.view("rojsum1"), pun = d.view("pun1");
        // From the bottom up: wobblemenu1 at the foot, formadesignada on it, and panels on that.
        assertEquals(h - wm.getHeight(), wm.getTop());
        assertEquals(wm.getTop() - fd.getHeight(), fd.getTop());
        assertEquals(fd.getTop() - ps.getHeight(), ps.getTop());
        assertEquals(tb.getHeight() + d.view("panelb").getHeight(), pt.getTop());
        assertEquals(pt.getTop() + pt.getHeight(), pl.getTop());
        // panell fills from the bottom of panelt down to the top of panels.
        assertEquals(ps.getTop() - pl.getTop(), pl.getHeight());
        // 35% of the root width, truncated: for example, 1080 px gives 378.
        assertEquals((int) (w * 0.35), pr.getWidth());
        assertEquals(pr.getWidth(), pn.getLeft());
        assertEquals(w - pa.getWidth(), pa.getLeft());
        assertEquals(w - area.getWidth(), area.getLeft());
        assertEquals(area.getLeft() - d.view("lare").getWidth(), d.view("lare").getLeft());
        // A third of panelr's height, truncated: for example, 601 px gives 200.
        assertEquals((int) (pr.getHeight() / 3.0), res.getHeight());
        assertEquals(res.getTop() + res.getHeight(), sum.getTop());
        // pun1 is centred vertically in paneln: for example, heights 300 and 100 put its top at
        // 100.
        assertEquals((int) ((pn.getHeight() - pun.getHeight()) / 2.0), pun.getTop());
        d.back();
        assertSame("Back: " + d.screen(), main.class, front(d));
    }

    @Test
    public void formasClosesByNavigationIconAndTab1() {
        Device d = Judge.connected();
        for (String way : new String[] {"up", "Salir"}) {
            d.tap("bt2");
            assertSame(d.screen(), formas.class, front(d));
            if (way.equals("up")) d.menu("up");
            else d.tap("Salir");
            assertSame(way + ": " + d.screen(), main.class, front(d));
            // Both the navigation icon and the Salir tap must also clear formas.mostCurrent.
            assertNull(d.screen(), formas.mostCurrent);
        }
    }

    @Test
    public void acercadeShowsTheCreditsCentredUnderTheToolbar() {
        Device d = Judge.firstStart();
        String foot = d.text("foot");
        d.tap("lb5");
        assertSame(d.screen(), acercade.class, front(d));
        assertEquals("Acerca de...", d.text("actoolbarlight1"));
        View autor = d.view("autor"), tb = d.view("actoolbarlight1"), r = root(d);
        // The credits are the fixed title, a blank line and main's foot text.
        assertEquals("T-Score\n\n" + foot, d.text("autor"));
        assertTrue(d.screen(), autor.isShown());
        // Horizontal centre: with a root 1080 wide and autor 400 wide, left = 540 - 200 = 340.
        assertEquals((int) (0.5 * r.getWidth() - autor.getWidth() / 2), autor.getLeft());
        // Centred in the space under the toolbar: for example, root 1000, autor 200 and toolbar
        // 100 give a top of 450.
        assertEquals((int) ((r.getHeight() - autor.getHeight() + tb.getHeight()) / 2.0), autor.getTop());
        assertTrue("autor under the toolbar", autor.getTop() >= tb.getBottom());
        d.back();
        assertSame("Back: " + d.screen(), main.class, front(d));
        // The menu item is a second way in, and the navigation icon a second way out.
        d.menu("Acerca de...");
        assertSame(d.screen(), acercade.class, front(d));
        d.menu("up");
        assertSame("navigation icon: " + d.screen(), main.class, front(d));
    }

    static String[] concat(String[] a, String[] b) {
        // copyOf keeps a and pads with nulls, which the arraycopy then overwrites with b.
        String[] c = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}

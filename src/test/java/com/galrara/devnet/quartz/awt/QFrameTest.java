/*
 * Tests QFrame's menus, its cards and their switching, the About dialog with its canvas, and the
 * passing of window events to overridable hooks. The app name set before all tests shapes the
 * first menu's label and the dialog title. Each test builds its own frames and disposes them at
 * the end.
 */
package com.galrara.devnet.quartz.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Container;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QFrameTest {
    /**
     * This must run before any QFrame is built. The asserts show that only the part after the
     * slash, "Demo", is used as the menu label and in "About Demo".
     */
    @BeforeAll
    static void appName() { System.setProperty("com.galrara.appName", "apps/Demo"); }

    @Test
    void menusAndCards() {
        // Three cards give three components. getCardAt returns null for an index past either end
        // rather than throwing.
        QFrame f=new QFrame(3);
        assertEquals("Demo", f.getMenuBar().getMenu(0).getLabel());
        assertEquals("Edit", f.getMenuBar().getMenu(1).getLabel());
        assertEquals(3, f.getComponentCount());
        assertNull(f.getCardAt(3));
        assertNull(f.getCardAt(-1));
        f.dispose();
    }

    /**
     * Returns the index of the first visible card, or -1 if no card is visible; this relies on one
     * card being shown at a time.
     */
    private static int shown(QFrame f) {
        Panel[] cards=f.getAllCards();
        for (int i=0;i<cards.length;i++) if (cards[i].isVisible()) return i;
        return -1;
    }

    @Test
    void cardDisplay() {
        QFrame f=new QFrame(3);
        // Paging wraps both ways: previous from card 0 shows card 2, and next from card 2 shows
        // card 0.
        f.displayPreviousCard();
        assertEquals(2, shown(f));
        f.displayNextCard();
        assertEquals(0, shown(f));
        f.displayCardAt(1);
        assertEquals(1, shown(f));
        f.displayLastCard();
        assertEquals(2, shown(f));
        f.displayFirstCard();
        assertEquals(0, shown(f));
        // A replaced card keeps its place in the card order.
        final Panel p=new Panel();
        // setCardAt puts p at index 0, so first and next still treat it as card 0. Index 3 throws
        // ArrayIndexOutOfBoundsException, where getCardAt returns null.
        f.setCardAt(p, 0);
        f.displayLastCard();
        f.displayFirstCard();
        assertTrue(p.isVisible());
        f.displayNextCard();
        assertEquals(1, shown(f));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> f.setCardAt(p, 3));
        f.dispose();
    }

    /**
     * The dialog's first child holds the text canvas at index 0 and, at index 1, the container
     * with the Continue button used below.
     */
    private static Canvas canvas(AboutDialog d) {
        return (Canvas)((Container)d.getComponent(0)).getComponent(0);
    }

    @Test
    void aboutDialog() {
        QFrame f=new QFrame();
        f.createAboutDialog(new String[] {"one", "two"});
        // After both calls the app menu has a single About item, and the window checked below is
        // the first owned one, titled from the app name.
        f.createAboutDialog("Other", "three");
        Menu app=f.getMenuBar().getMenu(0);
        assertEquals(1, app.getItemCount());
        MenuItem about=app.getItem(0);
        assertEquals("About", about.getLabel());
        // Firing the About item shows the dialog, and firing Continue hides it again.
        about.dispatchEvent(new ActionEvent(about, ActionEvent.ACTION_PERFORMED, "About"));
        AboutDialog d=(AboutDialog)f.getOwnedWindows()[0];
        assertEquals("About Demo", d.getTitle());
        assertTrue(d.isVisible());
        Button cont=(Button)((Container)((Container)d.getComponent(0)).getComponent(1)).getComponent(0);
        cont.dispatchEvent(new ActionEvent(cont, ActionEvent.ACTION_PERFORMED, "Continue"));
        assertFalse(d.isVisible());
        f.dispose();
        QFrame g=new QFrame();
        // When a title is passed, the dialog uses it exactly as given.
        g.createAboutDialog("Given", "x");
        assertEquals("Given", ((AboutDialog)g.getOwnedWindows()[0]).getTitle());
        g.dispose();
    }

    /**
     * Returns true when any pixel at or below row top is not black; the image starts black, so
     * only drawn text counts.
     */
    private static boolean inkBelow(BufferedImage img, int top) {
        for (int y=top;y<img.getHeight();y++)
            for (int x=0;x<img.getWidth();x++) if ((img.getRGB(x, y) & 0xffffff)!=0) return true;
        return false;
    }

    @Test
    void aboutCanvasGrowsWithLines() {
        QFrame f=new QFrame();
        // The canvas is 100 high for 6 lines and grows with more lines: 112 for 7 and 182 for 12.
        // Null entries are accepted when only the size is checked.
        assertEquals(100, canvas(new AboutDialog(f, "t", new String[6])).getHeight());
        assertEquals(112, canvas(new AboutDialog(f, "t", new String[7])).getHeight());
        String[] lines=new String[12];
        java.util.Arrays.fill(lines, "line");
        AboutDialog d=new AboutDialog(f, "t", lines);
        Canvas c=canvas(d);
        assertEquals(182, c.getHeight());
        // The last lines are drawn in the canvas's lower part, not over the first ones.
        BufferedImage img=new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Ink below row 100 shows that the later of the twelve lines are drawn past the minimum
        // height.
        d.paintText(img.getGraphics());
        assertTrue(inkBelow(img, 100));
        f.dispose();
    }

    @Test
    void windowEventsReachHooks() {
        final StringBuffer calls=new StringBuffer();
        // The overrides record the order in which the hooks run.
        QFrame f=new QFrame() {
            public void handleForeground() { calls.append("F"); }
            public void handleBackground() { calls.append("B"); }
            public void shutDown() { calls.append("S"); }
        };
        // Every listener gets activated, deactivated and closing in turn. "FBS" means that, across
        // all listeners, each hook ran once and in that order.
        WindowListener[] listeners=f.getWindowListeners();
        for (int i=0;i<listeners.length;i++) {
            listeners[i].windowActivated(new WindowEvent(f, WindowEvent.WINDOW_ACTIVATED));
            listeners[i].windowDeactivated(new WindowEvent(f, WindowEvent.WINDOW_DEACTIVATED));
            listeners[i].windowClosing(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        }
        assertEquals("FBS", calls.toString());
        f.dispose();
    }
}

/*
 * Tests PhotoViewer against a photos.zip written into the working directory. The checks cover
 * which entries load, the single ready callback, the painted grey of the current photo, and paging
 * by method calls, mouse presses and keys. readyCalls is counted across both loads within a test.
 */
package com.sonyericsson.smartphone.graphics;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import sync.Sync;

class PhotoViewerTest {
    private int readyCalls;

    /** Writes photos.zip: five photos, photo i a grey of 50 * (i + 1), among entries that are skipped. */
    private static void writePhotos() throws Exception {
        ZipOutputStream zip=new ZipOutputStream(new FileOutputStream("photos.zip"));
        // Only the five names ending in lowercase ".jpg" or ".gif" should load; "Y.JPG", "x.png"
        // and "notes.txt" are skipped. substring(2) gives the format name for these one-letter
        // names.
        String[] names={"0.jpg", "notes.txt", "1.gif", "x.png", "2.jpg", "Y.JPG", "3.gif", "4.jpg"};
        for (int i=0, photo=0;i<names.length;i++) {
            zip.putNextEntry(new ZipEntry(names[i]));
            boolean loaded=names[i].endsWith(".jpg") || names[i].endsWith(".gif");
            BufferedImage img=new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Graphics g=img.getGraphics();
            // 0x10101 * 50 * k sets all three channels to 50k, so photo k is grey 50k (50 up to
            // 250). Skipped entries are red, so showing one fails the grey check.
            g.setColor(new Color(loaded ? 0x10101 * 50 * ++photo : 0xff0000));
            g.fillRect(0, 0, 8, 8);
            ImageIO.write(img, names[i].substring(2).toLowerCase(), zip);
        }
        zip.close();
    }

    /**
     * The loader runs on its own thread, and join returns only after loading and any ready call
     * are done.
     */
    private PhotoViewer load() throws Exception {
        PhotoViewer v=new PhotoViewer();
        v.register(new Sync() {
            public void ready() { readyCalls++; }
        });
        Thread t=new Thread(v);
        t.start();
        t.join();
        return v;
    }

    /**
     * Paints a 208x256 frame and reads the blue channel at (4, 4), inside the 8x8 photo, which
     * gives its grey level.
     */
    private static int shownGrey(PhotoViewer v) {
        BufferedImage screen=new BufferedImage(208, 256, BufferedImage.TYPE_INT_RGB);
        v.paint(screen.getGraphics());
        return screen.getRGB(4, 4) & 0xff;
    }

    @Test
    void loadsGifAndJpgEntries() throws Exception {
        writePhotos();
        PhotoViewer v=load();
        assertEquals(5, v.images);
        assertEquals(1, readyCalls);
        // The tolerance of 8 allows for JPEG loss.
        assertEquals(50, shownGrey(v), 8);
        v.last();
        assertEquals(250, shownGrey(v), 8);
        new File("photos.zip").delete();
        // With no zip, nothing loads and ready is not called again, so readyCalls stays 1.
        assertEquals(0, load().images);
        assertEquals(1, readyCalls);
    }

    @Test
    void navigation() throws Exception {
        writePhotos();
        // Paging before any photo has loaded keeps the first photo current.
        PhotoViewer early=new PhotoViewer();
        // Before loading, previous leaves the counter at 0, and the earlier last() call does not
        // stop the first photo from showing once run() completes.
        early.previous();
        assertEquals(0, early.getCounter());
        early.last();
        early.run();
        assertEquals(50, shownGrey(early), 8);
        PhotoViewer v=load();
        // previous from 0 wraps to 4, and next from 4 wraps to 0.
        v.previous();
        assertEquals(4, v.getCounter());
        v.next();
        assertEquals(0, v.getCounter());
        // From photo 2, a press at y goes to the photo given beside it.
        int[][] presses={{19, 0}, {20, 1}, {122, 1}, {123, 3}, {236, 3}, {237, 4}};
        for (int i=0;i<presses.length;i++) {
            v.setCounter(2);
            v.getMouseListeners()[0].mousePressed(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, 0,
                100, presses[i][0], 1, false));
            assertEquals(presses[i][1], v.getCounter(), "y " + presses[i][0]);
        }
        // Up goes back one, Down forward one and Enter to the first photo; any other key leaves
        // the counter at 2.
        int[][] keys={{KeyEvent.VK_UP, 1}, {KeyEvent.VK_DOWN, 3}, {KeyEvent.VK_ENTER, 0}, {KeyEvent.VK_A, 2}};
        for (int i=0;i<keys.length;i++) {
            v.setCounter(2);
            v.getKeyListeners()[0].keyPressed(new KeyEvent(v, KeyEvent.KEY_PRESSED, 0, 0,
                keys[i][0], KeyEvent.CHAR_UNDEFINED));
            assertEquals(keys[i][1], v.getCounter(), "key " + keys[i][0]);
        }
    }
}

/*
 * Shows photos read from the photos.zip archive one at a time on a fixed 208 by 256 component, and
 * lets the user step through them. run calls loadPhotosFromZip, which decodes each .gif or .jpg
 * entry, waits on a MediaTracker until it is loaded, appends it to photos and counts it in images.
 * The counter field indexes the photo drawn by paint; previous, next, first and last change it and
 * request a repaint, driven by SymMouse presses on screen zones and by SymKey. A registered Sync
 * client gets ready once the image at counter has been loaded.
 */
package com.sonyericsson.smartphone.graphics;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import sync.Sync;

 final public class PhotoViewer extends Component implements Runnable {
         Vector photos = new Vector();
         Toolkit toolkit;
         /**
          * Holds the bytes of the entry being decoded and is replaced for each image.
          */
         byte[] imageData;
         Sync client;
         Image newImage;
         int images;  // no of images in photos vector
         int counter;  // current image in the photos vector
         Rectangle bounds; // bounds for the photo browser

         /**
          * Starts empty with counter 0 and no client; the mouse and key listeners route input to
          * the navigation methods.
          */
         public PhotoViewer() {
             toolkit= Toolkit.getDefaultToolkit();
             client = null;  // Sync client notified when images are available
             newImage = null;
             images = 0;
             counter = 0;
             bounds = new Rectangle(0,0,208,256);
             this.setBackground(Color.black);
             this.setSize(208,256);
         addMouseListener(new SymMouse(this));
         addKeyListener(new SymKey(this));
            
         }

         /**
          * When run on its own thread, loading goes on while the viewer already shows the first
          * photo.
          */
         public void run() {
             this.loadPhotosFromZip();
         }

         public Dimension getPreferredSize(){
             return new Dimension(208,256);
         }

     /**
      * Resets the component to the fixed area at the origin each time, then returns the stored
      * rectangle.
      */
     public Rectangle getBounds() {
         this.setBounds(0,0,208,256);
         return bounds;
     }
     // load photos from zip file
    public void loadPhotosFromZip() {
        // An IOException ends loading quietly; photos already added stay viewable. The zip file
        // is closed either way.
        ZipFile zipFile = null;
        try
        {
            MediaTracker tracker= new MediaTracker(this);
            zipFile = new ZipFile("photos.zip");
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory()) {
                    boolean imagefound=false;
                    // Get the name of the zipEntry
                    String entryName = entry.getName();
                    // Only names ending in .gif or .jpg, matched case-sensitively, are decoded;
                    // other entries are skipped.
                    if(entryName.endsWith(".gif"))
                        imagefound = true;
                    if(entryName.endsWith(".jpg"))
                        imagefound = true;
                    if(imagefound)
                    {
                        DataInputStream in= new DataInputStream(zipFile.getInputStream(entry));
                        // The bytes available on the entry stream are taken as the entry size, and
                        // readFully then reads exactly that many.
                        int size= in.available();
                        imageData= new byte[size];
                        in.readFully(imageData,0,size);
                        in.close();
                        newImage= toolkit.createImage(imageData);
                        // The current images count doubles as the tracker ID, so each image gets
                        // its own ID and waitForID blocks for that one only.
                        tracker.addImage(newImage,images);
                        // An interrupt ends the wait, and the image is still added.
                        try { tracker.waitForID(images); } catch (InterruptedException e) {}
                        photos.addElement(newImage);
                        images++;
                        // True only when the image just added sits at counter; with counter 0,
                        // images goes from 0 to 1 and 1 equals 0 + 1.
                        if(images==counter+1) {
                            // notify the client that images are available
                            if(client!=null) client.ready();
                            synchronized(this) {
                                // Draws at once through the component's Graphics instead of
                                // waiting for a repaint; paint skips drawing if getGraphics
                                // returns null.
                                paint(this.getGraphics()); // Display 1st image
                            }
                        }
                    }
                }
            }
        }
        catch(IOException e)
        {
        }
        finally
        {
            // A failure while closing is ignored.
            try { if(zipFile!=null) zipFile.close(); } catch (IOException e) {}
        }
    }
    
    /**
     * Only one client is kept: a later call replaces it, and null turns notification off.
     */
    public void register(Sync client) {
        this.client= client;
    }
    
    // Paint the current photo contained in the photos vector
        public void update(Graphics g) { paint(null); }
    
    /**
     * Draws only with a non-null Graphics and at least one loaded image.
     */
    public void paint(Graphics g) {
        if(g!=null && images>0)
            g.drawImage((Image)photos.elementAt(counter),0,0, this);
    }

   
    public void previous() {
        --counter;
        // Going back from the first image wraps to the last; with none loaded yet it stays at 0.
        if(counter<0) counter=Math.max(images-1,0);
        this.repaint();
    }

    /**
     * Wraps past the last loaded image back to 0; with none loaded, counter goes to 1 and is reset
     * to 0.
     */
    public void next() {
        ++counter;
        if(counter>=images) counter=0;
        this.repaint();
   }

    public void first() {
        counter = 0;
        this.repaint();
    }

    public void last() {
        // With no image loaded yet this stays at 0, so the first one is still shown.
        counter = Math.max(images-1,0);
        this.repaint();
    }

    public int getCounter() {
        return counter;
    }

    /**
     * No range check is made, so the index must be below images before the next paint.
     */
    public void setCounter(int counter) {
        this.counter = counter;
    }

// Navigates through the photos depending on where the viewer is pressed.
    static class SymMouse extends MouseAdapter
        {
            private final PhotoViewer photoViewer;
            SymMouse(PhotoViewer p)
                {
                    photoViewer = p;
                }
            /**
             * Forwards only presses whose source is the viewer itself.
             */
            public void mousePressed(MouseEvent event)
                {
                    Object object = event.getSource();
                    if (object == photoViewer)
                        photoViewer.photoViewer_MousePressed(event);
                }
        }
        
    /**
     * Picks an action by y alone: below 20 goes first, 20 to 122 previous, above 236 last, and 123
     * to 236 next. For example, y = 150 is neither below 123 nor above 236, so next runs.
     */
    void photoViewer_MousePressed(MouseEvent event)
        {
        int top_part = 20; // y value
        int top_part_max = 123;
        int bottom_part = 236;
                    // Prima se verifica y
                    int y = event.getY();
                    if (y < top_part) {
                    // first()
                     	first();
                     	} else 
                    if (y < top_part_max) {
                    // previous()
                     	previous();
                     	} else
                    if (y > bottom_part) {
                     // last()
                     	last();
                     	} else
                     	// next()
                     	next();
        }

static class SymKey extends KeyAdapter
        {
            private final PhotoViewer photoViewer;
            SymKey(PhotoViewer p)
                {
                    photoViewer = p;
                }
            /**
             * Up steps back, Down steps forward and Enter returns to the first photo; other keys
             * are ignored.
             */
            public void keyPressed(KeyEvent event)
                {
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.VK_UP)
                    	photoViewer.previous();
			else
                    if (keyCode == KeyEvent.VK_DOWN)
			photoViewer.next();
                    else
                    if (keyCode == KeyEvent.VK_ENTER)
                    	photoViewer.first();
                    
                }
        }       
    }

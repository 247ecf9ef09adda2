package com.galrara.devnet.quartz.awt;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A subclass of <code>java.awt.Frame</code> adding support for card 
  * panels and about dialogs.
  */
public class QFrame extends Frame {
    private static final String VERSION_NAME="1.3";
    protected MenuBar menuBar;
    protected Menu appMenu, editMenu;
    private int numCards;
    private String appName;
    private CardLayout cLayout;
    private String[] cardNames;
    private Panel[] panels;
    private boolean aboutDialogDefined=false;
    /** Create a frame containing a single panel.
      * @see #QFrame(int)
      */
    public QFrame() { this(1); }
	/** Create a frame containing <code>n</code> panels.
	  * The frame will be given a window listener handling closing,
	  * foreground and background notifications.
	  * Display of the top panel is delegated to <code>CardLayout</code>.
	  * The application name is used on the menubar and in the about
	  * dialogs. It is read using the <code>com.galrara.appName</code> 
	  * system property.
	  * @see com.galrara.devnet.quartz.awt.QFrame#handleBackground()
	  * @see com.galrara.devnet.quartz.awt.QFrame#handleForeground()
	  * @param n The number of panels.
	  **/ 
	public QFrame(int n) {
		// The com.galrara.appName property must be set. Only the text after the last '/' is kept,
		// so "apps/Foo" becomes "Foo".
		appName=System.getProperty("com.galrara.appName");
		int i=appName.lastIndexOf('/');
		if(i!=-1) appName=appName.substring(i+1);
		menuBar=new MenuBar();
		editMenu=new Menu("Edit");
		appMenu=new Menu(appName);
		menuBar.add(appMenu);
		menuBar.add(editMenu);
		setMenuBar(menuBar);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				shutDown(); 
			}
			// Activation and deactivation are passed to the foreground and background hooks.
			public void windowActivated(WindowEvent we) {
				handleForeground();
			}
			public void windowDeactivated(WindowEvent we) {
				handleBackground(); 
			}
		});
		pack();
		numCards=n;
		panels=new Panel[numCards];
		cLayout=new CardLayout();
		setLayout(cLayout);
		cardNames=new String[numCards];
		for (i=0;i<numCards;i++) {
		    panels[i]=new Panel();
		    // Cards are named "Card0", "Card1" and so on. setCardAt reuses these names and adds a
		    // replacement at the index of the card it replaces, so it keeps its position.
		    cardNames[i]="Card"+i;
		    add(panels[i],cardNames[i]);
		}
		// The first card is the one shown at start.
		cLayout.first(this);
	}
	/** Return the number of cards managed by this frame.
	  */
	public int getCardCount() { return numCards; }
	/** Return the requested card panel. Panel indices start from zero.
	  * This method returns <code>null</code> if the card panel index is
	  * out of range.
	  * @param index The index of the requested panel.
	  */
	public Panel getCardAt(int index) {
		// An index out of range gives null here, while setCardAt throws for the same index.
		if (index<numCards && index>=0) return panels[index]; else return null;
	}
	/** Set the panel at the requested position. Panel indices start
	  * from zero. This operation is performed by remove and add operations
	  * on the <code>QFrame</code>.
	  * @param p The panel to be set (not <code>null</code>)
	  * @param index The position of the panel.
	  */
	protected void setCardAt(Panel p, int index) {
		if (index<numCards && index>=0) {
			// The old panel is removed before the new one is added under the same name, so the
			// name stays bound to a single panel. Adding at the same index keeps the card order.
			remove(panels[index]);
			add(p,cardNames[index],index);
			panels[index]=p;
		} else throw new ArrayIndexOutOfBoundsException();
	}
	/** Return a copy of the array of panels.
	  * This method does <i>not</i> return a live array.
	  * @see com.galrara.devnet.quartz.awt.QFrame#getCardAt(int)
	  */	
	public Panel[] getAllCards() {
		// The array is new, but the panels in it are the ones held by the frame.
		Panel[] copy=new Panel[numCards];
		System.arraycopy(panels,0,copy,0,numCards);
		return copy;
	}
	/** Make the selected panel, identified by its index, visible.
	  * @see com.galrara.devnet.quartz.awt.QFrame#getCardAt(int)
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayNextCard()
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayPreviousCard()
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayFirstCard()
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayLastCard()
	  */
	public void displayCardAt(int index) {
		// There is no range check. An index outside 0..numCards-1 throws
		// ArrayIndexOutOfBoundsException.
		cLayout.show(this, cardNames[index]);
	}
	/** Display the next card. This methods rotates through the cards.
	  * When showing the last card, the first will be next.
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayPreviousCard()
	  */
	public void displayNextCard() {
		// CardLayout wraps around from the last card to the first.
		cLayout.next(this);
	}
	/** Display the previous card. This methods rotates through the cards.
	  * When showing the first card, the last will be previous.
	  * @see com.galrara.devnet.quartz.awt.QFrame#displayNextCard()
	  */
	public void displayPreviousCard() {
		cLayout.previous(this);
	}
	/** Display the first card.
	  */
	public void displayFirstCard() {
		cLayout.first(this);
	}
	/** Display the last card.
	  */
	public void displayLastCard() {
		cLayout.last(this);
	}
	/** Create an about dialog with a single description.
	  * This dialog will be brought up using the application name specific
	  * menu.
	  * @param description The description string to be used.
	  * @see com.galrara.devnet.quartz.awt.AboutDialog
	  */
	public void createAboutDialog(String description) {
		createAboutDialog("", new String[] {description});
	}
	/** Create an about dialog with multiple centred descriptions each on
	  * a separate line.
	  * This dialog will be brought up using the application name specific
	  * menu.
	  * @param descriptions The description strings to be used.
	  * @see com.galrara.devnet.quartz.awt.AboutDialog
	  */
	public void createAboutDialog(String[] descriptions) {
		createAboutDialog("",descriptions);
	}
	/** Create an about dialog with a single description.
      * This dialog will be brought up using the application name specific
      * menu.
      * @param title The title to be used.
      * @param description The description string to be used.
      * @see com.galrara.devnet.quartz.awt.AboutDialog
      */
	public void createAboutDialog(String title, String description) {
		createAboutDialog(title, new String[] {description});
	}
	/** Create an about dialog with multiple centred descriptions each on
	  * a separate line.
	  * This dialog will be brought up using the application name specific
	  * menu.
	  * @param title The title to be used.
	  * @param descriptions The description strings to be used.
	  * @see com.galrara.devnet.quartz.awt.AboutDialog
	  */
	public void createAboutDialog(String title, String[] descriptions) {
		// Only the first call has any effect. Later calls are ignored, even with other texts or
		// titles.
		if (!aboutDialogDefined) {
			// An empty title yields "About " plus the application name. title must not be null.
			String frameTitle=title.equals("") ? "About "+appName : title;
			AboutDialog aboutDialog=new AboutDialog(this, frameTitle, descriptions);
			MenuItem mi=new MenuItem("About");
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					aboutDialog.setVisible(true);
				}
			});
			// The dialog hides itself as soon as it loses activation.
			aboutDialog.addWindowListener(new WindowAdapter() {
				public void windowDeactivated(WindowEvent we) {
					if (aboutDialog.isVisible()) {
						aboutDialog.setVisible(false);
					}
				}
			});
			appMenu.add(mi);
			aboutDialogDefined=true;
		}
	}
	/** This method is final and the frame will always specify that its
	  * maximum size is its current size.
	  * In this way this is a fixed size frame.
	  * @return the size of the frame
	  */
	public final Dimension getMaximumSize() {
		// Returning the current size keeps the frame at a fixed size. Subclasses cannot change
		// this because the method is final.
		return getSize();
	}
	/** Displays the version of this class.
	  * @return the version of this class as a string
	  */
	public String getVersion() { return VERSION_NAME; }
	/** Override this method to perform shut-down type activities
	  * such as saving data files. Remember to keep the delegation chain
	  * and call <code>super.shutDown()</code> at the end of this method
	  * to perform the basic <code>QFrame</code> shut-down.
	  * This method does <i>NOT</i> obtain the user's permission before
	  * closing the window.
	  */
	public void shutDown() {
		// This ends the VM with status 0, so nothing placed after a super.shutDown() call will
		// run.
		System.exit(0);
	}
	/** Override this method to perform activities when receiving 
	  * a foreground notification 
	  */
	public void handleForeground() {
	
	}
	/** Override this method to perform activities when receiving
	  *  a background notification
	  */
	public void handleBackground() {
	
	}
}
// EOF

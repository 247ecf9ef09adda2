import java.awt.BorderLayout;
import java.awt.Panel;

import com.galrara.devnet.quartz.awt.QFrame;
import com.sonyericsson.smartphone.graphics.PhotoViewer;

import sync.Sync;

/** An example of the library: a frame whose first card shows the photos of
  * "photos.zip" in the working directory. Run it with
  * <code>-Dcom.galrara.appName=PhotoAlbum</code>.
  */
public class PhotoAlbum extends QFrame implements Sync {
	private PhotoViewer viewer=new PhotoViewer();

	public PhotoAlbum() {
		Panel card=getCardAt(0);
		card.setLayout(new BorderLayout());
		card.add(viewer);
		viewer.register(this);
		createAboutDialog(new String[] {"PhotoAlbum",
			"Click the top or bottom edge for the first or last photo,",
			"the upper or lower half for the previous or next one.",
			"Keys: Up, Down and Enter."});
		// The frame holds the 208x256 viewer below the menu bar.
		pack();
		setVisible(true);
		new Thread(viewer).start();
	}
	/** The first photo has loaded: the viewer takes the focus, so that it gets the keys.
	  */
	public void ready() {
		viewer.requestFocus();
	}
	public static void main(String[] args) {
		new PhotoAlbum();
	}
}
// EOF

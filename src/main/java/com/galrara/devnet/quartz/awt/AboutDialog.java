package com.galrara.devnet.quartz.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** This class implements a dialog window with a list of given description texts.
  * @see QFrame#createAboutDialog(String)
  */
public class AboutDialog extends Dialog implements ActionListener {
    /**
     * WIDTH is taken from the screen once, at class load: the screen width minus 10.
     */
    private static final int
        WIDTH=Toolkit.getDefaultToolkit().getScreenSize().width - 10,
        DEFAULT_HEIGHT = 100, MAX_HEIGHT = 182, MIN_LINE_HEIGHT = 16,
        PREF_NUMBER = 6; // maximum number of lines before adding height
    private Button continueBtn;
    private String[] descriptionTexts;
    private int height; // canvas height, over which paintText spreads the lines
    /** Create the dialog window.
      * @param frame The parent frame.
      * @param title The window title.
      * @param descriptionTexts The descriptions to be centrally displayed.
      */
    AboutDialog(QFrame frame, String title,String[] descriptionTexts) {
        super(frame,title);
        setBackground(SystemColor.control);
        this.descriptionTexts=descriptionTexts;
        // descriptionTexts must not be null.
        int length=this.descriptionTexts.length;
        height=DEFAULT_HEIGHT;
        // Up to 6 lines keep a height of 100. More lines get 16 px each, capped at 182: 7 lines
        // give 112, and 12 lines give 192, capped to 182.
        if (length > PREF_NUMBER) height=Math.min(MAX_HEIGHT, MIN_LINE_HEIGHT * length); // pixels / lines
        setLayout(new BorderLayout());
        Canvas canvas=new Canvas() {
	        public void paint(Graphics g) { paintText(g); }
        };
        continueBtn = new Button("Continue");
        continueBtn.addActionListener(this);
        Panel panel=new Panel(new BorderLayout());
        canvas.setSize(WIDTH, height);
        panel.add(canvas, BorderLayout.CENTER);
        Panel buttonpanel=new Panel(new FlowLayout(FlowLayout.RIGHT));
        buttonpanel.add(continueBtn);
        panel.add(buttonpanel, BorderLayout.SOUTH);
        add(panel);
        pack();
    }
    /** Handles button clicks. Button 'continueBtn' will hide
      * this dialog.
      */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == continueBtn) {
            // The dialog is only hidden, so the About menu item can show it again.
            setVisible(false);
        }
    }
    /** Paints the text centrally on the window.
      */ 
    final void paintText(Graphics g) {
        FontMetrics fm=g.getFontMetrics();
        String chunk;
        int length=descriptionTexts.length;
        for (int i=0;i<length;i++) {
    	    chunk=descriptionTexts[i];
	        // Lines are spread over the canvas height, and centred on WIDTH. With 3 lines in
	        // 100 px, y is 26, 51 and 76.
	        g.drawString(chunk, (WIDTH - fm.stringWidth(chunk)) / 2,
		    height * (i + 1) / (length + 1) + 1);
        }
    }
}
// EOF

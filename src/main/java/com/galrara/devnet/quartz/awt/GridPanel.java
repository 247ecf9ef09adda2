/*
 * Places components in a GridBagLayout through one shared constraints object, with 2-pixel insets
 * and north anchoring by default.
 */
package com.galrara.devnet.quartz.awt;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class GridPanel extends Panel {
    protected GridBagConstraints constraints;
    private GridBagLayout layout=new GridBagLayout();
	
	public GridPanel() {
		super();
		setLayout(layout);
		constraints=new GridBagConstraints();
		constraints.insets=new Insets(2,2,2,2);
		constraints.anchor=GridBagConstraints.NORTH;
	}
	
	/**
	 * Sets the cell on the shared constraints first, since the layout takes their values at
	 * setConstraints time.
	 */
	public void add(Component comp, int x, int y) {
		constraints.gridx=x;
		constraints.gridy=y;
		layout.setConstraints(comp,constraints);
		add(comp);
	}
	
	public GridBagConstraints getConstraints() { return constraints; }
}

/*
 * Checks how GridPanel places a component in its GridBagLayout: the cell comes from the add
 * arguments, the insets are 2 on every side and the anchor is NORTH until the panel's shared
 * constraints are changed.
 */
package com.galrara.devnet.quartz.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

class GridPanelTest {
    @Test
    void addPutsComponentInCell() {
        GridPanel p=new GridPanel();
        Button a=new Button("a"), b=new Button("b");
        p.add(a, 1, 2);
        // The anchor is changed between the two adds, and a still reports NORTH below, so only
        // components added after the change get WEST.
        p.getConstraints().anchor=GridBagConstraints.WEST;
        p.add(b, 0, 0);
        GridBagLayout layout=(GridBagLayout)p.getLayout();
        GridBagConstraints ca=layout.getConstraints(a), cb=layout.getConstraints(b);
        assertSame(p, a.getParent());
        assertEquals(1, ca.gridx);
        assertEquals(2, ca.gridy);
        assertEquals(new Insets(2, 2, 2, 2), ca.insets);
        assertEquals(GridBagConstraints.NORTH, ca.anchor);
        assertEquals(GridBagConstraints.WEST, cb.anchor);
    }
}

/*
 * Supplies a toggle panel laid out with GridBagLayout, created on first request, into which
 * subclasses add rows. Each add call starts a new row, with an optional label in column 0 and the
 * non-null components in the following columns. destroy empties the panel and drops the panel and
 * constraints.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class PanelToggleButtonEditor extends ToggleButtonEditor {

  private JPanel panel;
  private GridBagConstraints gbc;
  
  // == START INIT METHODS
  
  @Override
  protected final JComponent getTogglePanel() {
    // Created on first request; after destroy clears the panel, the next call builds a new one.
    if (panel == null) {
      createTogglePanel();
    }
    
    return panel;
  }
  
  protected void createTogglePanel() {
    panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.insets.top = 1;
    gbc.insets.left = 0;
    gbc.insets.bottom = 0;
    gbc.insets.right = 5;
    gbc.gridx = 0;
    // gridy starts at -1 because add increments it first, which puts the first row at 0.
    gbc.gridy = -1;
  }

  // == END INIT METHODS

  // == START DESTROY METHODS

  @Override
  public void destroy() {
    
    // Requires the panel to have been created through getTogglePanel; otherwise panel is null
    // here.
    panel.removeAll();
    panel = null;
    gbc = null;
    
    super.destroy();
  }
  
  // == END DESTROY METHODS

  // == ADD PANEL ROUTINES
  
  protected JLabel add(final String propertyLabelKey, final JComponent... jcs) {
    return add(AxsPropertyUtils.newPropertyLabel(propertyLabelKey), jcs);
  }
  
  protected JLabel add(final JComponent jc) {
    return add((JLabel)null, jc);
  }
  
  private JLabel add(final JLabel jl, final JComponent... jcs) {
    // With neither a label nor components, nothing is added and no row is used.
    if (jl == null && jcs == null) {
      return null;
    }
      
    // increase next row
    gbc.gridy++;
    // Without a label, components fill from column 0 and null entries leave no gap: (a, null, b)
    // lands in columns 0 and 1.
    if (jl == null) {
      // add all without label
      int nextCellX = 0;
      for (int i = 0 ; i < jcs.length ; i++) {
        if (jcs[i] != null) {
          gbc.gridx = nextCellX++;
          panel.add(jcs[i], gbc);
        }  
      }
    }
    else {
      // add label
      gbc.gridx = 0;
      panel.add(jl, gbc);
      
      // add other elements
      if (jcs != null) {
        // With a label, components start at column 1: (a, null, b) lands in columns 1 and 2.
        int nextCellX = 1;
        for (int i = 0 ; i < jcs.length ; i++) {
          if (jcs[i] != null) {
            gbc.gridx = nextCellX++;
            panel.add(jcs[i], gbc);
          }  
        }
      }
    }
    
    // Returns the label that was added, or null when the row has none.
    return jl;
  }
}

/*
 * Provides an abstract property editor built on a two-list swap panel. The north button moves
 * items from the right list to the left list, and the south button moves them from left to right.
 * A move marks the property as changed only when the panel reports that something moved. As in the
 * other swap editors, listeners are attached once through arm, which setReadOnly(false) calls, and
 * they are detached in destroy only if the editor was armed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.components.panels.DoubleListSwapPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * The Class DoubleListEditor.
 * 
 */
public abstract class DoubleListEditor extends PropertyEditor implements ActionListener {

  /** The swap panel. */
  protected DoubleListSwapPanel swapPanel;

  /**
   * Costruzione.
   */
  public void build() {
    super.build();
    swapPanel = new BeanDoubleListSwapPanel();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
   */
  public JComponent getComponentEditor() {
    return swapPanel;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java. awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src.equals(swapPanel.getNorthButton())) {
      // rightToLeft and leftToRight return whether any item moved, so a click with nothing
      // selected leaves the property unchanged.
      if (swapPanel.rightToLeft()) {
        setPropertyChanged(true);
      }
    } else {
      if (src.equals(swapPanel.getSouthButton())) {
        if (swapPanel.leftToRight()) {
          setPropertyChanged(true);
        }
      }
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#arm()
   */
  public void arm() {
    // The isArmed guard keeps the listener from being registered twice when arm is called again.
    if (!isArmed()) {
      swapPanel.getNorthButton().addActionListener(this);
      swapPanel.getSouthButton().addActionListener(this);
    }
    super.arm();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
   */
  public void setReadOnly(boolean flag) {
    // Going read-only disables the panel but does not detach any listeners that were already
    // attached.
    setEnabled(!flag);
    if (!flag) {
      arm();
    }
    super.setReadOnly(flag);
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#destroy()
   */
  public void destroy() {
    if (isArmed()) {
      swapPanel.getNorthButton().removeActionListener(this);
      swapPanel.getSouthButton().removeActionListener(this);
    }
    super.destroy();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setEnabled(boolean)
   */
  public void setEnabled(boolean flag) {
    swapPanel.setEnabled(flag);
    super.setEnabled(flag);
  }

}

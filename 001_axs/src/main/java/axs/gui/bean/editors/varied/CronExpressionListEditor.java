/*
 * Edits a list of cron expression strings through a swap panel that has a text field and a list.
 * The north button appends the typed text to the list, and the south button removes the selected
 * entry. Each change marks the property as changed. Button listeners are attached only through
 * arm, which setReadOnly(false) triggers, and they are removed in destroy only if the editor was
 * armed. Build must run first because every other method reaches the panel through getPanel.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.CronExpressionsSwapPanel;
import axs.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * The Class CronExpressionListEditor.
 * 
 */
public class CronExpressionListEditor extends PropertyEditor implements ActionListener {

  /** The panel. */
  private CronExpressionsSwapPanel panel;

  /**
   * Creation point.
   */
  public void build() {
    super.build();
    panel = new CronExpressionsSwapPanel();
  }

  /**
   * Arm.
   */
  public void arm() {
    // The isArmed guard stops repeated arm calls from registering this listener twice, which would
    // fire each click twice.
    if (!isArmed()) {
      getPanel().getNorthButton().addActionListener(this);
      getPanel().getSouthButton().addActionListener(this);
    }
    super.arm();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#destroy()
   */
  public void destroy() {
    // Listeners are removed only when arm added them, which matches the guard in arm.
    if (isArmed()) {
      getPanel().getNorthButton().removeActionListener(this);
      getPanel().getSouthButton().removeActionListener(this);
    }
    super.destroy();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
   */
  public void setReadOnly(boolean flag) {
    // Going editable both enables the panel and arms the buttons. Going read-only only disables
    // the panel, and any listeners already attached stay in place.
    setEnabled(!flag);
    if (!flag) {
      arm();
    }
    super.setReadOnly(flag);
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setEnabled(boolean)
   */
  public void setEnabled(boolean flag) {
    getPanel().setEnabled(flag);
    super.setEnabled(flag);
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
   */
  public JComponent getComponentEditor() {
    return getPanel();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed (java.awt.event.ActionEvent )
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src.equals(getPanel().getNorthButton())) {
      // Empty input is skipped, so a click with a blank field adds nothing and leaves the changed
      // flag untouched.
      if (!(StringUtils.isEmptyString(getPanel().getText()))) {
        getPanel().addToList(getPanel().getText());
        getPanel().clearText();
        setPropertyChanged(true);
      }
    } else {
      if (src.equals(getPanel().getSouthButton())) {
        // A removal without a selection does nothing.
        if (getPanel().getSelectedListValue() != null) {
          getPanel().removeSelectedFromList();
          setPropertyChanged(true);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#getValue()
   */
  public Object getValue() {
    // Each list element is converted with toString into a new String array. An empty list yields a
    // zero-length array rather than null.
    Object[] listElements = getPanel().getListElements();
    String[] elements = new String[listElements.length];
    for (int i = 0; i < elements.length; i++) {
      elements[i] = listElements[i].toString();
    }
    return elements;
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setValue (java.lang.Object)
   */
  public void setValue(Object value) {
    // The list and the text field are cleared first, so a null value leaves an empty list. Any
    // non-null value must be a String[], or the cast fails.
    getPanel().clearList();
    getPanel().clearText();
    if (value != null) {
      String[] list = (String[]) value;
      for (int i = 0; i < list.length; ++i) {
        getPanel().addToList(list[i]);
      }
    }
  }

  /**
   * Gets the panel.
   * 
   * @return the panel
   */
  protected final CronExpressionsSwapPanel getPanel() {
    return panel;
  }

}

/*
 * Builds a property editor from a command combo box and an execute button placed side by side, and
 * pressing the button runs the combo's selected command. Subclasses supply the combo through
 * createCombo, which build calls before it lays out the panel. Build must therefore run before any
 * other method, because the others dereference combo, button or panel. The combo's target is set
 * to the viewer's bean in build and again on each setValue. The editor keeps no value of its own.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.CommandsCombo;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtAxsBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The Class CommandsEditor.
 * 
 */
public abstract class CommandsEditor extends PropertyEditor implements ActionListener {

  /** The combo. */
  private CommandsCombo combo;

  /** The button. */
  private JButton button;

  /** The panel. */
  private JPanel panel;

  /**
   * Creation point.
   */
  public void build() {
    // The superclass is built first, so getViewer() can be used at the end of this method to aim
    // the combo.
    super.build();

    // combo
    combo = createCombo();

    // button
    button = new JButton();
    button.setPreferredSize(new Dimension(60, 20));
    button.setMargin(new Insets(1, 1, 1, 1));
    button.setText(ResourceManager.getString("commands.execute"));
    button.addActionListener(this);

    // Column 0 holds the combo, which fills the spare width. Column 1 holds the fixed-size button
    // with a 5-pixel left gap and no fill.
    panel = new ReadOnlyRefresherPanel(this, new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    panel.add(combo, gbc);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets.top = 0;
    gbc.insets.left = 5;
    gbc.insets.bottom = 0;
    gbc.insets.right = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1;
    panel.add(button, gbc);

    combo.setTarget(getViewer().getBean());
  }

  /**
   * Creates the combo.
   * 
   * @return the combo
   */
  protected abstract CommandsCombo createCombo();

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#destroy()
   */
  @Override
  public void destroy() {
    // The listener is detached before the fields are nulled, so a late click cannot reach a null
    // combo.
    button.removeActionListener(this);
    combo.removeAll();
    combo = null;
    panel.removeAll();
    panel = null;
    super.destroy();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
   */
  @Override
  public JComponent getComponentEditor() {
    return panel;
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
   */
  @Override
  public void setReadOnly(boolean readOnly) {
    // Unless the bean is a disabled ExtAxsBean, the controls are enabled when readOnly is true or
    // when the combo reports commands. A disabled ExtAxsBean forces both controls off in every
    // case.
    boolean enabled = readOnly || combo.hasCommands();
    if (getBean() instanceof ExtAxsBean
        && !((ExtAxsBean) getBean()).isEnabled()) {
      enabled = false;
    }
    // This applies the computed state to the combo and button before the superclass records the
    // read-only flag.
    setEnabled(enabled);
    super.setReadOnly(readOnly);
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setEnabled(boolean)
   */
  @Override
  public void setEnabled(boolean enabled) {
    // Both controls are toggled together, and the superclass setEnabled is not called.
    combo.setEnabled(enabled);
    button.setEnabled(enabled);
  }

  /**
   * Checks if is commands enabled.
   * 
   * @return true, if is commands enabled
   */
  private boolean isCommandsEnabled() {
    return combo.isEnabled() || button.isEnabled();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#setValue (java.lang.Object)
   */
  @Override
  public void setValue(Object value) {
    // The value argument is ignored. The current selection is kept, or the first item is selected
    // when nothing is selected and the combo has items. An empty combo is left unselected.
    Object selected = combo.getSelectedItem();
    if (selected != null) {
      combo.setSelectedItem(selected);
    } else if (combo.getItemCount() > 0) {
      combo.setSelectedIndex(0);
    }
    combo.setTarget(getViewer().getBean());
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.awt.event.ActionListener#actionPerformed (java.awt.event.ActionEvent)
   */
  public final void actionPerformed(ActionEvent e) {
    // The combo runs its own selected command against the target set in build or setValue.
    combo.executeSelectedCommand();
  }

  /*
   * (non-Javadoc)
   * 
   * @see axs.gui.bean.editors.PropertyEditor#getValue()
   */
  @Override
  public Object getValue() {
    // A command list has no editable value, so callers always receive null.
    return null;
  }

}

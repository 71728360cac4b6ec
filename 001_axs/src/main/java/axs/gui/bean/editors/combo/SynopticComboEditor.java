/*
 * Bean combo for bean type 53 placed beside a jump button in one panel; that panel, not the bare
 * combo, is the editor component. build creates the button and its SynopticComboEditorClosure
 * listener, which reaches the bean and the enabled state through the static accessors. destroy
 * detaches that listener and empties the panel. print turns a stored id into the matching
 * descriptor's name and shows zero as the none text.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SynopticComboEditor extends BeanComboEditor {

  private JButton button;
  private JPanel panel;
  /**
   * Kept so that destroy removes the same listener instance that build added.
   */
  private ActionListener jumpListener;

  public SynopticComboEditor() {
    super();
  }

  @Override
  public void build() {
    super.build();
    button = new JButton();
    final Dimension d = new Dimension(180, 20);
    button.setPreferredSize(d);
    Insets i = new Insets(1, 1, 1, 1);
    button.setMargin(i);
    button.setText(ResourceManager.getString("commands.synopticJump"));
    jumpListener = new SynopticComboEditorClosure(this);

    button.addActionListener(jumpListener);
    panel = new ReadOnlyRefresherPanel(this, new GridBagLayout());
    final GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    // The combo sits in column 0 and stretches horizontally.
    panel.add(combo, gbc);

    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets.top = 0;
    gbc.insets.left = 5;
    gbc.insets.bottom = 0;
    gbc.insets.right = 0;
    gbc.anchor = GridBagConstraints.WEST;
    // Because fill is NONE, the button keeps its 180x20 preferred size and sits 5 pixels to the
    // right of the combo.
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1.0;
    panel.add(button, gbc);
  }

  @Override
  protected Object[] getDescriptors() throws RemoteException {
    return GuiUtils.toArrayWithNone(getCollection());
  }

  @Override
  protected short getComboBeanType() {
    return 53;
  }

  @Override
  public void destroy() {
    // Must run before super.destroy; afterwards getComponentEditor returns null because panel is
    // cleared.
    button.removeActionListener(jumpListener);
    panel.removeAll();
    panel = null;
    super.destroy();
  }

  @Override
  public JComponent getComponentEditor() {
    return panel;
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    boolean val = readOnly;
    // The flag passed to setEnabled becomes false for a disabled ExtAxsBean and applies to both
    // the combo and the button, while the parent still receives the original readOnly flag.
    if ((getBean() instanceof ExtAxsBean) && !((ExtAxsBean)getBean()).isEnabled()) val = false;
    setEnabled(val);
    super.setReadOnly(readOnly);
  }

  @Override
  public void setEnabled(boolean enabled) {
    combo.setEnabled(enabled);
    button.setEnabled(enabled);
  }


  private boolean isCommandsEnabled() {

    // True when either control is enabled; the listener reads it through access$100.
    return (combo.isEnabled() || button.isEnabled());
  }

  @Override
  public String print(final ExtCoreBean bean, final Object value) {
    if (value == null) return super.print(bean, value);

    // An Integer 0 prints the localized none text without scanning the descriptors.
    if (value instanceof Integer && ((Integer)value).intValue() == 0) {
      return ResourceManager.getString("none");
    } else {
      // A linear scan compares the Integer value with each descriptor id: value 12 prints the name
      // of the descriptor with id 12, and with no match the raw value is printed.
      Object[] values = getComboValues();
      for (int i=0; i<values.length; i++) {
        Descriptor desc = (Descriptor) values[i];
        if ((((Integer)value).intValue()) == desc.getId()) {
          Object newValue = new String(desc.getName());
          return super.print(bean, newValue);
        }
      }
    }
    return super.print(bean, value);
  }

  @Override
  protected int getPreferredWidth() {
    return 300;
  }

  /**
   * Static accessors that give the listener closure the editor's bean and the private enabled
   * check.
   */
  static ExtCoreBean access$000(SynopticComboEditor editor) {
    return editor.getBean();
  }

  static boolean access$100(SynopticComboEditor editor) {
    return editor.isCommandsEnabled();
  }
}

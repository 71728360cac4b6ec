/*
 * Work policy combo with three ids that is also an ActionListener. When it handles an action, it
 * enables or disables the renewalDurationDays text field according to the selected id and then
 * delegates to the parent.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.text.RenewalTextFieldEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class TicklerWorkPolicyComboEditor extends IdItemComboEditor implements ActionListener {

  @Override
  public void build() {

    super.build();
    combo.setPreferredSize(new Dimension(250, 25));
  }

  @Override
  protected Object[] getComboValues() {
    final IdItem idItem0 = new IdItem(0, ResourceManager.getString("TicklerConfiguration.expiryDate"));
    final IdItem idItem1 = new IdItem(1, ResourceManager.getString("TicklerConfiguration.renewalDate"));
    final IdItem idItem2 = new IdItem(2, ResourceManager.getString("TicklerConfiguration.renewalDateWithTransaction"));
    return new IdItem[]{idItem0, idItem1, idItem2};
  }

  @Override
  public void actionPerformed(ActionEvent e) {
      // The casts assume the sibling editor named renewalDurationDays is a RenewalTextFieldEditor
      // whose component is a JTextField; otherwise they throw ClassCastException.
      RenewalTextFieldEditor renewalEditor = (RenewalTextFieldEditor) getEditor("renewalDurationDays");
      JTextField field = (JTextField) renewalEditor.getComponentEditor();

      // Id 0 sets the field to "0" and locks it; ids 1 and 2 unlock it and keep whatever text it
      // holds.
      if (getSelectedId() == 0) {
          field.setText("0");
          field.setEnabled(false);
          field.setEditable(false);
      } else {
          field.setEnabled(true);
          field.setEditable(true);
      }
    // The parent's handling runs only after the field has been updated.
    super.actionPerformed(e);
  }
}

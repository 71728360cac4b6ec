/*
 * Lists every bean type as an IdItem in an IdItemListTinyPanel, with a checkbox below it whose
 * state callers read as "unknown allowed". The checkbox is created in every case and merely hidden
 * when checkVisible is false, so isUnknownAllowed and the listener methods keep working. No rights
 * check is made.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;

import java.util.Arrays;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeListener;

public class BeanTypesTinyPanel extends IdItemListTinyPanel {
   private static final long serialVersionUID = 1L;
   private JCheckBox checkbox;

   public BeanTypesTinyPanel(boolean checkVisible) {
      this.setTitle("TinyPanel.objectType");
      checkbox = new JCheckBox(ResourceManager.getString("TinyPanel.objectType.allowNone"));
      // Advances the row the superclass layout left in the shared constraints, so the checkbox
      // sits one row below.
      getConstraints().gridy++;
      this.add(checkbox, getConstraints());
      checkbox.setVisible(checkVisible);
   }

   protected Collection<?> getListData() {
      return Arrays.asList(GuiUtils.getItems(BeanUtils.getAllTypes()));
   }

   public boolean isUnknownAllowed() {
      return checkbox.isSelected();
   }

   public void setUnknownAllowed() {
      // Only selects; nothing here clears the checkbox again.
      checkbox.setSelected(true);
   }

   public void addCheckboxListener(ChangeListener cl) {
      checkbox.addChangeListener(cl);
   }

   public void removeCheckboxListener(ChangeListener cl) {
      checkbox.removeChangeListener(cl);
   }
}

/*
 * Abstract base for a descriptor combo spanning two grid columns, built only when the user may
 * view the subclass's bean type. Unlike the sibling combo panels, it sets no title, leaves
 * loadDescriptors abstract and defines no refresh of its own. objectChanged triggers refresh for
 * events on the same bean type.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;

import javax.swing.JComboBox;

/**
 * Panel che contiene dei tipi di elementi generici
 * 
 */
public abstract class BeanComboTicklerTinyPanel extends TinyPanel implements ObjectChangeListener {
   private static final long serialVersionUID = 1L;
   protected JComboBox combo;

   public BeanComboTicklerTinyPanel() throws RightException {

      if (!VisibilityUtils.hasViewRight(getBeanType())) {
         throw new RightException();
      }

      combo = TinyPanelFactory.createCombo();
      combo.setRenderer(new DescriptorComboRenderer());

      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      getConstraints().weightx = 2.0;
      // gridwidth 2 makes the combo span two columns of the GridBag layout.
      getConstraints().gridwidth = 2;
      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      add(combo, getConstraints());

   }

   public int getSelected() {
      // Casts the selection to BaseDescriptor, so subclasses must fill the model only with
      // descriptors.
      return ((BaseDescriptor) combo.getSelectedItem()).getId();
   }

   public void objectChanged(ObjectChangeEvent ev) {
      if (ev.getBeanType() == getBeanType()) {
         refresh();
      }
   }

   protected abstract short getBeanType();

   protected abstract Object[] loadDescriptors();

   public void setSelected(int id) {
      GuiUtils.selectBeanId(combo, id);
   }
}

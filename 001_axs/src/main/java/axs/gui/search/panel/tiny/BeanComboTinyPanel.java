/*
 * Abstract base for a combo of one bean type's descriptors headed by an 'any' item. The
 * constructor sets the title, checks view rights and adds the combo without loading any
 * descriptors. They enter it only through refresh, which objectChanged calls for events of the
 * same bean type. getSelected and setSelected both work by descriptor id.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Panel che contiene dei tipi di elementi generici
 * 
 */
public abstract class BeanComboTinyPanel extends TinyPanel implements ObjectChangeListener {
   private static final long serialVersionUID = 1L;
   protected JComboBox combo;

   public BeanComboTinyPanel() throws RightException {
      // Calls the abstract getTitle and getBeanType from the constructor, so overrides such as
      // AuthorizationTinyPanel's must return constants.
      setTitle(getTitle());

      if (!VisibilityUtils.hasViewRight(getBeanType())) {
         throw new RightException();
      }

      combo = TinyPanelFactory.createCombo();
      combo.setRenderer(new DescriptorComboRenderer());

      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      getConstraints().weightx = 1.0;
      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      add(combo, getConstraints());

   }

   /**
    * carica i descrittori del tipo di bean con in testa l'elemento "qualsiasi"
    */

   protected Object[] loadDescriptors() {
      try {
         return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor(getBeanType()));

      }
      catch (RemoteException re) {
         GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
         GuiLogger.printEx(re);
         // On a remote failure the 'any' dummy is the only entry, so a failed read still leaves
         // one selectable item.
         return new Object[] { GuiUtils.getAnyDummyDescriptor() };
      }
   }

   public int getSelected() {
      return ((BaseDescriptor) combo.getSelectedItem()).getId();
   }

   public void objectChanged(ObjectChangeEvent ev) {
      if (ev.getBeanType() == getBeanType()) {
         refresh();
      }
   }

   public void refresh() {
      // The selection is read before the model is replaced and then restored by id; for example,
      // if id 12 was selected and the reloaded list still contains id 12, that entry is selected
      // again. A null selection skips the restore.
      BaseDescriptor d = (BaseDescriptor) combo.getSelectedItem();
      combo.setModel(new DefaultComboBoxModel(loadDescriptors()));
      if (d != null) {
         combo.setSelectedItem(GuiUtils.findId(combo, d.getId()));
      }
   }

   protected abstract String getTitle();

   protected abstract short getBeanType();

   public void setSelected(int id) {
      GuiUtils.selectBeanId(combo, id);
   }
}

/*
 * Abstract base for a descriptor combo, built only if the user may view the subclass's bean type.
 * Descriptors are read sorted, and they reach the combo only through refresh. objectChanged runs
 * refresh for events of the same bean type, and refresh keeps the selection by id.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboWithDescriptionRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Panel con combo che mostra in UI sia il nome sia la descrizione dei descrittori
 * 
 */
public abstract class BeanComboWithDescriptionTinyPanel extends TinyPanel implements ObjectChangeListener {
   private static final long serialVersionUID = -4057213410576316229L;

   protected JComboBox combo;

   public BeanComboWithDescriptionTinyPanel() throws RightException {
      // getTitle and getBeanType are called during construction, so overrides must not depend on
      // subclass fields.
      setTitle(getTitle());

      if (!VisibilityUtils.hasViewRight(getBeanType())) {
         throw new RightException();
      }

      combo = TinyPanelFactory.createCombo();
      combo.setRenderer(new DescriptorComboWithDescriptionRenderer());

      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      getConstraints().weightx = 1.0;
      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      add(combo, getConstraints());
   }

   /**
    * carica i descrittori del tipo di bean, ordinati
    */

   protected Object[] loadDescriptors() {
      try {
         // Unlike BeanComboTinyPanel, no 'any' item is added on success; only the failure path
         // below yields the 'any' dummy, as the sole entry.
         return GuiUtils.toSortedArray(ServiceManager.instance().readDescriptor(getBeanType()));
      }
      catch (RemoteException re) {
         GuiLogger.error(BeanComboWithDescriptionTinyPanel.class, "error loading list");
         GuiLogger.printEx(re);
         return new Object[] { GuiUtils.getAnyDummyDescriptor() };
      }
   }

   public int getSelected() {
      return ((BaseDescriptor) combo.getSelectedItem()).getId();
   }
   
   public Object getSelectedDescriptor(){
    // Returns the selected item uncast, so it may be the 'any' dummy after a failed load, or null
    // when nothing is selected.
    return combo.getSelectedItem();  
   }

   public void objectChanged(ObjectChangeEvent ev) {
      if (ev.getBeanType() == getBeanType()) {
         refresh();
      }
   }

   public void refresh() {
      // The previous selection is captured before setModel and looked up by id in the reloaded
      // items; with nothing selected, the new model's own default selection stays.
      BaseDescriptor d = (BaseDescriptor) combo.getSelectedItem();
      combo.setModel(new DefaultComboBoxModel(loadDescriptors()));
      if (d != null) {
         combo.setSelectedItem(GuiUtils.findId(combo, d.getId()));
      }
   }

   protected abstract String getTitle();

   protected abstract short getBeanType();
}

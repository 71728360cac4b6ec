/*
 * Abstract base for a filter panel holding an AxsComboBox filled with descriptors of the
 * subclass's bean type, read through a ReportLayoutFilter. The constructor configures that filter,
 * checks view rights and then loads the descriptors straight into the new combo. refresh reloads
 * them on an ObjectChangeEvent for the same bean type and keeps the selection by id. getSelected
 * asks the combo to save its selected item before returning that item's id.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorWithDescriptionComboRenderer;
import axs.wsm.data.query.ReportLayoutFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * Panel che contiene i descrittori di un tipo di bean, letti con un ReportLayoutFilter
 * 
 */
public abstract class BeanAxsComboTinyPanel extends TinyPanel  implements ObjectChangeListener {
   private static final long serialVersionUID = 1L;
protected AxsComboBox combo;
private ReportLayoutFilter repLayFilter = new ReportLayoutFilter();

   public BeanAxsComboTinyPanel() throws RightException {
	   // The filter must be configured before loadDescriptors runs further down, since every read
	   // passes it; the field initializer has already made it non-null here.
	   repLayFilter.setReportLayoutBeanType((short) 52);
       repLayFilter.setBeanType((short) 85);
      // getTitle and getBeanType run from this constructor before subclass fields are initialized,
      // so overrides must return constants rather than depend on instance state.
      setTitle( getTitle() );

      if( !VisibilityUtils.hasViewRight( getBeanType() ) ){
         throw new RightException();
      }

     combo = new AxsComboBox(BeanAxsComboTinyPanel.class.getName(),loadDescriptors());
     combo.setRenderer( new DescriptorWithDescriptionComboRenderer() );

     getConstraints().fill = GridBagConstraints.HORIZONTAL;
     getConstraints().weightx = 1.0;
     getConstraints().gridx = 0;
     getConstraints().gridy = 0;
     add( combo, getConstraints() );
   }


   /**
    * carica i descrittori del tipo di bean; in caso di errore restituisce solo l'elemento "qualsiasi"
    */

   protected Object[] loadDescriptors() {
      try {
         Collection<BaseDescriptor> list = ServiceManager.instance().readDescriptor(getBeanType(), repLayFilter);

         return list.toArray(new BaseDescriptor[list.size()]);
      }
      catch( RemoteException re ) {
         GuiLogger.error( BeanComboTinyPanel.class, "error loading list" );
         GuiLogger.printEx( re );
         // On failure the combo gets the 'any' dummy as its only entry instead of an empty list.
         return new Object[] { GuiUtils.getAnyDummyDescriptor() };
      }
   }

   public int getSelected() {
	   combo.saveSelectedItem();
	   return ( ( BaseDescriptor )combo.getSelectedItem() ).getId();
   }



   public void objectChanged(ObjectChangeEvent ev) {
      if( ev.getBeanType() == getBeanType() ) {
         refresh();
      }
   }

   public void refresh() {
      // The old selection is captured before setModel replaces the model, then looked up by id
      // among the reloaded items; for example, a selected id 7 is found again if the new list
      // still holds id 7.
      BaseDescriptor d = ( BaseDescriptor )combo.getSelectedItem();
      combo.setModel( new DefaultComboBoxModel( loadDescriptors() )  );
      if( d != null ) {
         combo.setSelectedItem( GuiUtils.findId( combo, d.getId() ) );
      }
   }

   protected abstract String getTitle();

   protected abstract short getBeanType();

   public void setSelected(int id) {
      GuiUtils.selectBeanId( combo, id );
   }
}

package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.BaseIdItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.query.ConfigurationFilter;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * Used in combination with SchedulableJobClassesEditor to implement the Job Configurator
 * in the Scheduler module. It works along with the SchedulableJobClassesEditor: if a configurable
 * task is selected, it will gather the configuration entities via RMI and will fill the combo
 * accordingly.
 * 
 */
public class SchedulableJobCfgComboEditor extends BeanComboEditor {
	
	//this is where the optional "tag" that stands for the configuration agent class name we are
	//trying to configure a job for is saved 
	private String cfgTag = null;

	public SchedulableJobCfgComboEditor() {
	}

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArray( getCollection() );
	}
	
	@Override
	public Object getValue() {
		if (isVisible()) {
			final Descriptor selItem = (Descriptor)combo.getSelectedItem();
			if(selItem != null)
				return new BaseIdItem(selItem.getId(), selItem.getName());
		}
		return null;
	}

	@Override
	public void setValue(Object value) {
		boolean found = false;
		SchedulableJobClassesEditor cpt = (SchedulableJobClassesEditor)getEditor("JobClassName");
		if (cpt != null) {
			//make us visible only if the selected class needs configuration
			setVisible(cpt.isSelectedConfigurable());
			if (isVisible())
				setCfgTag( cpt.selectedTagFilter() );
		}
		if (value != null) {
			BaseIdItem item = (BaseIdItem)value;
			found = GuiUtils.selectId(combo, item.getId(), false);
			if(!found)
				found = GuiUtils.selectName(combo, item.getName(), false);
		}
		if(!found && isVisible() && !BeanUtils.isNew(getBean())) {
			GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
			if(!isReadOnly()) 
				setPropertyChanged(true);
		}
		
	}

	@Override
	public boolean checkValidity() throws FormException {
		if(getProperty().isRequired() && isVisible() && combo.getSelectedItem() == null)
			return false;
		return true;
	}
	
	@Override
	protected short getComboBeanType() {
		return 80;
	}
	
	public void setCfgTag(String cTag) {
		if (cTag == cfgTag)
			//note, it is ok to do identity comparison here
			return;
		if (cTag != null) {
			if (cfgTag != null) {
				if (cTag.equals(cfgTag))
					return;
			}
		}
		cfgTag = cTag;
		
		//update ourselves
		combo.setModel(new DefaultComboBoxModel(getComboValues()));
	}
	
	@Override
	protected Collection getCollection() throws RemoteException {
		return getFilteredCollection();
	}
	
	Collection getFilteredCollection() throws RemoteException {
		ConfigurationFilter f = new ConfigurationFilter();
		f.setTag(cfgTag);
		return ServiceManager.instance().readDescriptor( getComboBeanType(), f );
	}
	
	@Override
	protected int getPreferredWidth() {
		return 250;
	}
}

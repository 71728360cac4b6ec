package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.interfaces.Identifiable;
import axs.util.WrapperUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ListCellRenderer;

/**
 * Implementazione di {@link ComboEditor} dedicata a visualizzare liste di bean.
 * 
 */
public abstract class BeanComboEditor extends ComboEditor implements ObjectChangeListener {	
	protected boolean allowUnknown = false;
	protected ComboBoxModel backupModel = null;
	protected boolean surrogateElement = false;
	
	public void build() {
		super.build();
		register(this);
	}
	
	protected ListCellRenderer getRenderer() {
		return new DescriptorComboRenderer();
	}
	
	/**
	 * @return l'id dell'elemento selezionato nella combo, oppure <code>null</code> se
	 * la combo non esiste o non ha elementi selezionati.
	 */
	public Object getValue() {	
		if(combo == null) return null;
		Object selected = combo.getSelectedItem();		
		if (selected != null) {
			return new Integer(((BaseDescriptor) selected).getId());
		}
		return null;
	}

	
	public void setValue(Object o) {
		boolean done = false;
		boolean unknown = false;
		int id = WrapperUtils.getInt((Integer) o);
		if (o != null) {
			done = GuiUtils.selectId(combo, id, !allowUnknown);
			if (!done && allowUnknown && (id != 0)) {
				unknown = true;
			}
		}
		
		if (unknown) {
			if (!surrogateElement) {			
				backupModel = combo.getModel();
				surrogateElement = true;
			}
			combo.setModel(new DefaultComboBoxModel(new Object[] { getUnknownDescriptor(id) }));
			combo.setSelectedIndex(0);
		} else {
			if (surrogateElement) {
				combo.setModel(backupModel);
				backupModel = null;
				surrogateElement = false;
			}
			if (!done && !BeanUtils.isNew(getBean())) {
				GuiLogger.warn(PropertyEditor.class, "value: " + o + " not found in combo for: " + toString());
				if (!isReadOnly())
					setPropertyChanged(true);
			}
		}	
		setEnabled(!isReadOnly());
	}
	
	/**
	 * Se presente un bean non trovato nel modello di dati, allora disabilita la combo.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled && !surrogateElement);
	}
	
	protected Descriptor getUnknownDescriptor(int id) {
		Descriptor unknownDescriptor = new Descriptor(id, getComboBeanType());
		unknownDescriptor.setName(ResourceManager.getParamString("bracketedText",
				new Object[] { ResourceManager.getString("objectNotVisible") }));
		return unknownDescriptor;
	}
	
	/**
	 * Questo editor pu&ograve; mostrare liste che, per questioni di visibilit&agrave,
	 * possono non contenere i bean corretti. La combo mostra quindi un bean inesistente a cui comunque
	 * resta associato.
	 * @see #setValue(Object)
	 */
	protected final void allowUnknown() {
		allowUnknown = true;
	}
	
	protected Object[] getComboValues() {
		try {
			return getDescriptors();
		} catch (RemoteException re) {
			GuiLogger.printEx(re);
			return new Object[0];
		}
	}
	
	public void objectChanged(ObjectChangeEvent event) {
		selectedObjectChanged(event, getComboBeanType());
	}
	
	protected void selectedObjectChanged(ObjectChangeEvent event, short selectedObjectType) {
		if (event.getBeanType() == selectedObjectType) {
			Object old = getValue();
			refreshComboValues();
			setInternalChange(true);
			setValue(old);
			setInternalChange(false);
		}
	}
	
	public void destroy() {
		unregister(this);
		super.destroy();
	}
		
	/**
	 * Ritorna i dati da impostare come valori disponibili a comparire nella combo.
	 * Sovrascrivere questo metodo permette di utilizzare una combo basata sui bean, ma con
	 * modalit&agrave; di descrizione personalizzate (ad esempio 'tutti', 'nessuno')
	 * e <code>{@link #getComboValues()}.</code>
	 * @see #getCollection()
	 */
	protected Object[] getDescriptors() throws RemoteException {
		return getCollection().toArray();
	}
	
	/**
	 * <strong>Attenzione</strong><br>
	 * Sovrascrivere questo metodo per implementare collezioni di dati personalizzate.
	 * @return la collezione di dati che popola la combobox. Di default ritorna una lista di
	 * bean descritti.
	 * @see axs.wsm.descriptor.Descriptor
	 */
	protected Collection getCollection() throws RemoteException {
		return ServiceManager.instance().readDescriptor(getComboBeanType());
	}
	
	/**
	 * @return si aspetta che il bean impostato nella combo sia identificabile: va quindi controllato
	 * prima di invocare questo metodo che ci siano bean impostati
	 */
	public int getSelectedId() {
		Object selectedObj = combo.getSelectedItem();
		if (selectedObj == null)
			return -1;
		return ((Identifiable) selectedObj).getId();
	}
	
	public String print(ExtCoreBean bean, Object value) {
		if (combo == null) {
			return super.print(bean, value);
		}
		if (value instanceof Number) {
			int id = ((Number) value).intValue();
			Object selectedObj = GuiUtils.findId(combo, id);
			if (selectedObj == null && allowUnknown) {
				selectedObj = getUnknownDescriptor(id);
			}
			if (selectedObj != null) {
				Descriptor d = ((Descriptor) selectedObj);
				return GuiUtils.getTag(d.getName(), d.getDescription());
			}
		}
		return super.print(bean, value);
	}
	
	/**
	 * Tipo dei bean mostrati nella combo.
	 */
	protected abstract short getComboBeanType();
	
}

/*
 * Edits a reference to a network device chosen from the descriptors of bean types 3 and 4, sorted
 * and extended with a none item. checkValidity makes a real selection mandatory when the sibling
 * typology editor holds 1 or 2. setValue selects by id without firing a change. When the id is
 * missing and unknown values are allowed, it swaps in a one-item surrogate model and keeps the
 * real model in backupModel until a later value no longer needs it. Every user change to the
 * selection marks the property as changed.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.FormException;
import axs.util.WrapperUtils;
import axs.wsm.beans.BeanUtils;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import javax.swing.DefaultComboBoxModel;

public class NetDeviceComboEditor extends BeanComboEditor {
	/**
	 * Width reported by getPreferredWidth; the static initializer sets it to 230.
	 */
	private static int CUSTUM_WIDTH;

	protected short[] getBeanTypes() {
		return new short[] { 3, 4 };
	}

	public void build() {
		super.build();
		// Re-applies the current visibility through this class's setVisible after the parent has
		// built the component.
		setVisible(isVisible());
	}

	static {
		CUSTUM_WIDTH = 230;
	}

	/**
	 * Return the bean's descriptor collection, sorted, plus the none item.
	 * 
	 * @return Object[]
	 * @throws RemoteException
	 */
	protected Object[] getDescriptors() throws RemoteException {
		// The service may return null, in which case sorting is skipped and only the none item is
		// added to the empty list.
		LinkedList descriptors = new LinkedList();
		short[] types = getBeanTypes();
		Collection collection = ServiceManager.instance()
				.readDescriptor(types);
		if (collection != null) {
			descriptors.addAll(collection);
			Collections.sort(descriptors, ComparatorFactory
					.getDescriptorComparator());
		}
		return GuiUtils.toArrayWithNone(descriptors);
	}

	protected short getComboBeanType() {
		return 0;
	}

	// Gestione del -- none -- se selezionato il parent type
	public boolean checkValidity() throws FormException {
		if (!super.checkValidity()) {
			return false;
		}
		PropertyEditor control = getEditor("typology");
		// The Byte value is unboxed into isRequiredTypology. For typology 1 or 2, a selected id of
		// 0 raises a FormException instead of returning false; any other typology accepts id 0.
		if (control != null && isRequiredTypology(((Byte) control.getValue()))) {
			if (getSelectedId() == 0) {
				throw new FormException("FormException.noneValueNotAdmitted");
			}
		}
		return true;
	}

	private boolean isRequiredTypology(byte typology) {
		return typology == 1
			|| typology == 2;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		combo.setEnabled(enabled);
	}

	public void setValue(Object obj) {
		boolean found = false;
		boolean setModelSurogate = false;
		// id is computed before the null check. A null obj skips the lookup, so found stays false
		// and execution falls into the restore branch.
		int id = WrapperUtils.getInt((Integer) obj);
		// selezione del valore senza scattare il relativo evento
		if (obj != null) {
			found = GuiUtils.selectId(combo, id, !allowUnknown);
			// Example: with allowUnknown true and id 57 absent from the list, the surrogate is
			// used; id 0 never triggers it and is treated as not found.
			if (!found && allowUnknown && id != 0)
				setModelSurogate = true;
		}
		if (setModelSurogate) {
			// Only the first switch saves the model. Consecutive unknown values therefore keep the
			// real model in backupModel instead of overwriting it with an earlier surrogate.
			if (!surrogateElement) {
				// viene settato il modello surrogato
				backupModel = combo.getModel();
				surrogateElement = true;
			}
			// impostato il modello col valore unknown
			combo.setModel(new DefaultComboBoxModel(
					new Object[] { getUnknownDescriptor(id) }));
			combo.setSelectedIndex(0);
		} else {
			// restore del modello normale
			if (surrogateElement) {
				combo.setModel(backupModel);
				backupModel = null;
				surrogateElement = false;
			}
			// A value that cannot be found for a bean that is not new is logged and, when the
			// editor is editable, flagged as a change.
			if (!found && !BeanUtils.isNew(getBean())) {
				GuiLogger.warn(PropertyEditor.class, "value: " + obj
						+ " not found in combo for: " + toString());
				if (!isReadOnly()) {
					// notifico la modifica
					setPropertyChanged(true);
				}
			}
		}
	}

	protected void comboValueChanged() {
		setPropertyChanged(true);
	}

	protected int getPreferredWidth() {
		return CUSTUM_WIDTH;
	}

}

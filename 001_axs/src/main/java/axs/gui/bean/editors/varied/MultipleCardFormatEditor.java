/*
 * A multi-combo property editor where each combo picks a descriptor of type 14 read from the
 * service. The value is an int array of descriptor ids, with 0 meaning no selection. There are
 * three combos by default, and subclasses can override getCombocount. Validation rejects a
 * non-zero id chosen twice. getValue packs the chosen ids to the front, and print turns the ids
 * into one line per descriptor.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ListCellRenderer;

public class MultipleCardFormatEditor extends MultipleComboEditor {

	// ---------------------------------------------------------------------------------------------------------------
	// CONSTANTS
	// ---------------------------------------------------------------------------------------------------------------

	private final static byte COMBODEFAULT_COUNT = 3;

	@Override
	protected int getCombocount() {
		return COMBODEFAULT_COUNT;
	}

	// ---------------------------------------------------------------------------------------------------------------
	// MultipleComboEditor
	// ---------------------------------------------------------------------------------------------------------------

	@Override
	protected Object[] getItems(int index) {
		Collection descriptors=null;
		try {
			// The descriptors are read again each time a combo asks for items. On a remote failure
			// the error is logged and shown, and the combo gets an empty list.
			descriptors = ServiceManager.instance().readDescriptor((short) 14);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType",new Object[]{GuiUtils.typeToString((short) 14)}), e);
		}		
		if (descriptors==null) descriptors=new ArrayList();
		// Combo 0 receives only the descriptors. Every later combo also receives the none entry.
		return index == 0 ? GuiUtils.toArray(descriptors) : GuiUtils.toArrayWithNone(descriptors);
	}

	@Override
	protected Dimension getPreferredSize() {
		return new Dimension(250, 25);
	}

	@Override
	protected ListCellRenderer getComboRenderer() {
		return new DescriptorComboRenderer();
	}
	
	public boolean checkValidity() throws FormException {
		if (!super.checkValidity()) return false;	
		
		int selItem;
		// Compares every pair of combos and skips 0, so several empty combos are allowed. For
		// example, [5,0,5] throws FormException while [5,0,0] passes.
		for (int i = 0; i < combos.length; i++) {
			selItem = getSelectedItem(i);
			for (int j = 0; j < combos.length; j++) {
				if (selItem != 0) {
					if (i != j && getSelectedItem(j) == selItem) {
						throw new FormException("FormException.duplicatedValues");
					}
				}
			}
		}
		return true;
	}

	// ---------------------------------------------------------------------------------------------------------------
	// PropertyEditor
	// ---------------------------------------------------------------------------------------------------------------

	/* Obtengo valor */
	@Override
	public Object getValue() {
		// Non-zero ids move to the front and the rest is zero-filled, for example [0,7,3] becomes
		// [7,3,0].
		int[] ids = new int[combos.length];
		int id, idIndex = 0;

		for (int i = 0; i < combos.length; i++) {
			id = getSelectedItem(i);
			if(id != 0){//no registro el elemento None
				ids[idIndex++] = id;
			}
		}

		for (int i = idIndex; i < combos.length; i++) {
			ids[i] = 0;
		}
		return ids;
	}
	
	/* Seteo el valor */
	@Override
	public void setValue(Object value) {
		// Expects an array at least combos.length long. If selectId reports false for any combo,
		// the property is marked changed.
		int[] ids = (int[]) value;
		boolean added = true;

		for (int i = 0; i < combos.length; i++) {
			added &= GuiUtils.selectId(combos[i], ids[i], true);
		}

		if (!added) {
			setPropertyChanged(true);
		}
	}

	/* Impresion para la lista */
	public String print(ExtCoreBean bean, Object value) {
		// A 0 id is printed as the none descriptor. A lookup failure for one id is logged and that
		// line is skipped. The final character is removed and the result trimmed.
		int[] ids=(int[])value;		
		Descriptor descriptor;
		StringBuffer sb=new StringBuffer();		
		for (int i=0;i<ids.length;i++)
			try {
				descriptor=(Descriptor)(ids[i]==0?GuiUtils.getNoneDummyDescriptor():ServiceManager.instance().getDescriptor((short) 14,ids[i]));
				sb.append(GuiUtils.getTag(descriptor.getType(),descriptor.getName(),descriptor.getDescription()));
				sb.append("\n");
			}catch (Exception e){
				GuiLogger.printEx(e);
			}
		PrintUtils.removeLastChar(sb);
		return sb.toString().trim();		
	}
}

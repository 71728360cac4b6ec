/*
 * Lists beans of type 18 plus a none item in a 300-wide combo.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class OperatorComboEditor extends BeanComboEditor {


	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone(getCollection());
	}

	protected short getComboBeanType() {
		return 18;
	}
	protected int getPreferredWidth() {
		return 300;
	}

}

/*
 * Combo editor listing beans of type 25, with a "none" entry added by GuiUtils.toArrayWithNone.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.awt.Dimension;
import java.rmi.RemoteException;

public class ActionComboEditor extends BeanComboEditor {
	
	@Override
	public void build() {
		super.build();
		// This runs after super.build(), so this size replaces any preferred size that the base
		// build gave the combo.
		combo.setPreferredSize(new Dimension(300, 25));
	}

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone(getCollection());
	}

	@Override
    protected short getComboBeanType() {
        return 25;
    }
		
}

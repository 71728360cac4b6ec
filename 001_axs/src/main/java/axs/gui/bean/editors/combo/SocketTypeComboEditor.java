/*
 * Chooses between a plain (0) and an SSL (1) socket. Whenever the choice changes, it resets the
 * sibling rmiPort property to the default port for that socket type.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.util.net.NetConstants;

public class SocketTypeComboEditor extends IdItemComboEditor {

	@Override
	protected Object[] getComboValues() {
		return new Object[] {
    		new IdItem(0, ResourceManager.getString("FM.socketType.normal")),
    		new IdItem(1, ResourceManager.getString("FM.socketType.ssl"))   };
	}

	@Override
	protected int getPreferredWidth() {
		return 250;
	}
	
	/**
	 * The selected id is used directly as an index into NetConstants.DEFAULT_PORT, so the ids must
	 * stay 0 and 1 in step with that array.
	 */
	protected int getCurrentDefaultRmiPort() {
		int value = ((Integer)getValue()).intValue();
		return NetConstants.DEFAULT_PORT[value];
	}

	@Override
	protected void comboValueChanged() {
		try {
			super.comboValueChanged();

			setValue("rmiPort", Integer.valueOf(getCurrentDefaultRmiPort()));
		}
		catch (Throwable e) {
			GuiLogger.error(SocketTypeComboEditor.class, "Unable to change rmiPort", e);
		}
	}
	
}

package axs.gui.bean.editors.button;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtGateBean;
import axs.wsm.beans.ExtTerminalBean;

import java.rmi.RemoteException;

public class TerminalEnabledEditor extends CheckBoxEditor implements ObjectChangeListener {
	
	private int gateId;          // GATE's id
	
	public void build() {
		super.build();
		this.register(this);
	}
	
	// Read only when the parent gate is missing or disabled
	public void setReadOnly(boolean flag) {

		gateId = ((ExtTerminalBean) getBean()).getGateId();

		final ExtGateBean xg = loadParentGate();
		if (xg == null) {
			flag = true;
		}
		else if (!xg.isEnabled()) {
			flag = true;
		}
		super.setReadOnly(flag);
	}
	
	/**
	* The destroy() method unregister the editor from ObjectChangeEvent
	*/
	public void destroy() {
		this.unregister(this);
		super.destroy();
	}

	/**
	 * Disables the editor when the parent GATE is disabled (or deleted)
	 */
	public void objectChanged(ObjectChangeEvent ev) {

		if (ev.getBeanId() == gateId && ev.getBeanType() == 1) {
			final ExtGateBean xg = loadParentGate();
			if (xg == null || !xg.isEnabled()) {
				this.setEnabled(false);
			}
		}
	}

	private ExtGateBean loadParentGate() {
		try {
			return (ExtGateBean) ServiceManager.instance().readBean(gateId, (short) 1);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return null;
		}
	}
}

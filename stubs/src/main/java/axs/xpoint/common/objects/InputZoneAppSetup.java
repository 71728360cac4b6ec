// Stand-in for axs.xpoint.common.objects.InputZoneAppSetup, the settings of the input zone manager application of a terminal.
package axs.xpoint.common.objects;

import axs.object.beans.BeanKey;

import java.io.Serializable;

public class InputZoneAppSetup implements Serializable {

	private static final long serialVersionUID = 1L;

	private BeanKey selectorKey;
	private boolean activationPermission;
	private boolean deactivationPermission;

	public BeanKey getSelectorKey() {
		return selectorKey;
	}

	public void setSelectorKey(BeanKey selectorKey) {
		this.selectorKey = selectorKey;
	}

	public boolean isActivationPermission() {
		return activationPermission;
	}

	public void setActivationPermission(boolean activationPermission) {
		this.activationPermission = activationPermission;
	}

	public boolean isDeactivationPermission() {
		return deactivationPermission;
	}

	public void setDeactivationPermission(boolean deactivationPermission) {
		this.deactivationPermission = deactivationPermission;
	}
}

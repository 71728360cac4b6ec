// Stand-in for axs.object.beans.SecurityAlarmCausalsSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class SecurityAlarmCausalsSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int gateCausalDisabled;
	private int gateCausalEnabled;

	public int getGateCausalDisabled() {
		return gateCausalDisabled;
	}

	public void setGateCausalDisabled(int gateCausalDisabled) {
		this.gateCausalDisabled = gateCausalDisabled;
	}

	public int getGateCausalEnabled() {
		return gateCausalEnabled;
	}

	public void setGateCausalEnabled(int gateCausalEnabled) {
		this.gateCausalEnabled = gateCausalEnabled;
	}
}

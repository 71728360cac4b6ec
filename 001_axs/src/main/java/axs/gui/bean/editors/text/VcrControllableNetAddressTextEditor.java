package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ClientStartup;

public class VcrControllableNetAddressTextEditor extends ShortTextFieldEditor {

    /**
     * Checks that a required value is present and, unless FQDN names are enabled, that it is an IP address.
     * @return false if a required value is missing, true otherwise.
     */

	public boolean checkValidity() throws FormException {
		String textValue = (String)getValue();
		if (getProperty().isRequired() && textValue.length() == 0) {
			return false;
		}
		
		boolean testFqdn = false;
		
		try {
			ClientStartup csup = ServiceManager.instance().getStartupConfiguration();
			if (csup != null && csup.getStartSettings() != null) {
				testFqdn = csup.getStartSettings().isFqdnEnabled();
			}
		} catch (Exception e) {}
				
		if (!testFqdn) GuiUtils.checkIpAddress(textValue);
		
		return true;
	}
	
    /**
     * Get the character limit of the editor.
     * @return the character limit of the editor.
     */
	protected int getTextLimit() {
		return 64;
	}
}

/*
 * Validates the virtual IP address only when the virtualIpEnabled editor holds true, and keeps the
 * field enabled in step with the bean's virtual IP flag.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.WsmBean;

public class VirtualIpAddressTextEditor extends NetAddressTextEditor {

	@Override
	public boolean checkValidity() throws FormException {
		
		Boolean enabled = (Boolean)getEditor("virtualIpEnabled").getValue();
		if (enabled)
			return super.checkValidity();
		return true;
	}

	@Override
	public void setReadOnly(boolean readonly) {
		super.setReadOnly(readonly);
		setEnabled(((WsmBean)this.getBean()).isVirtualIpEnabled()); 
	}
}

/*
 * Radio editor for an input typology offering digital (2) and balanced (3), while print also names
 * value 1 as analogic, which is not offered as a choice. setEnabled looks up the parent device
 * descriptor of an input bean. For device types 162, 163, 138 and 190 it hides the editor and
 * forces it disabled, whatever state was requested.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtInputBean;
import axs.wsm.descriptor.ControllableDescriptor;

public class IoTypologyEditor extends RadioPlusEditor {

	@Override
	protected String[] initLabels() {
		return new String[]{ResourceManager.getString("Input.digital"), ResourceManager.getString("Input.balanced")};
	}

	@Override
	protected byte[] initValues() {
		return new byte[]{2, 3};
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		byte val = ((Byte) value).byteValue();
		if(val == 1) {
			return ResourceManager.getString("Input.analogic");
		} else if (val == 2) {
			return ResourceManager.getString("Input.digital");
		} else if (val == 3) {
			return ResourceManager.getString("Input.balanced");
		}
		return super.print(bean, value);
	}
	
	@Override
	public void setEnabled(boolean enabled){
		if (getBean() instanceof ExtInputBean) {
			int devId = ((ExtInputBean) getBean()).getParentId();
			// A missing descriptor, or a bean that is not an ExtInputBean, leaves the requested
			// state unchanged.
			ControllableDescriptor controllableDesc = ServiceManager.instance().getControllableDescriptor(devId);
			// the typology is neither editable nor shown for these device types
			if (controllableDesc != null &&
					(controllableDesc.getType() == 162 ||
					controllableDesc.getType() == 163 ||
					controllableDesc.getType() == 138 ||
					controllableDesc.getType() == 190)) {
				enabled = false;
				super.setVisible(false);
			} 
		}
		
		super.setEnabled(enabled);
	}
}

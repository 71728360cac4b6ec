package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.FdTransitDirectionComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an online lock: the direction it reads.
 */
public class LockOnlineConfigBeanPanel extends ConfigBeanPanel {

	public LockOnlineConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("swipeConversion", "LockOnline.swipeConversion", FdTransitDirectionComboEditor.class);
	}
}

/*
 * Adds the video recorder rows after the ones ConfigBeanPanel registers. addProperties runs the
 * inherited registration, then adds the model, network address, user and password rows, with the
 * last two flagged NOT_REQUIRED.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.VcrTypeComboEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.ShortTextFieldEditor;
import axs.gui.bean.editors.text.VcrSpectivaPasswordEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a video recorder: its model, its address and the login of the workbench on it.
 */
public class VcrSpectivaConfigBeanPanel extends ConfigBeanPanel {

	public VcrSpectivaConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// The bean property cameraType is shown under the Vcr.model key, so the two names differ.
		addProperty("cameraType", "Vcr.model", VcrTypeComboEditor.class);
		addProperty("ipAddress", "Vcr.ipAddress", NetAddressTextEditor.class);
		addProperty("user", "Vcr.user", ShortTextFieldEditor.class, NOT_REQUIRED);
		addProperty("password", "Vcr.password", VcrSpectivaPasswordEditor.class, NOT_REQUIRED);
	}
}

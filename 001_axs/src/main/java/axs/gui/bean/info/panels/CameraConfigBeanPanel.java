package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CameraKeepAspectRatioEditor;
import axs.gui.bean.editors.combo.CameraAuthorizarionTypeComboEditor;
import axs.gui.bean.editors.combo.CameraCodeComboEditor;
import axs.gui.bean.editors.combo.CameraFpsComboEditor;
import axs.gui.bean.editors.combo.CameraTypeComboEditor;
import axs.gui.bean.editors.spinner.CameraAddressSpinnerEditor;
import axs.gui.bean.editors.text.CameraPasswordTextEditor;
import axs.gui.bean.editors.text.CameraPortEditor;
import axs.gui.bean.editors.text.CameraUserTextEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.varied.CameraStationsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a camera: name, description, its make and, under a Hikvision recorder, its type; its input
 * on the recorder, or the address, port and login of a network camera; its frame rate and the stations it shows on.
 */
public class CameraConfigBeanPanel extends ConfigBeanPanel {

	public CameraConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("cameraCode", "Camera.cameraCode", CameraCodeComboEditor.class);
		addProperty("cameraType", "Camera.cameraType", CameraTypeComboEditor.class, NOT_REQUIRED);
		addProperty("address", "Camera.address", CameraAddressSpinnerEditor.class);
		addProperty("ipAddress", "Camera.ipAddress", NetAddressTextEditor.class, NOT_REQUIRED);
		addProperty("port", "Camera.port", CameraPortEditor.class, NOT_REQUIRED);
		addProperty("user", "Camera.user", CameraUserTextEditor.class, NOT_REQUIRED);
		addProperty("password", "Camera.password", CameraPasswordTextEditor.class, NOT_REQUIRED);
		addProperty("authorizationType", "Camera.authorizationType", CameraAuthorizarionTypeComboEditor.class);
		addProperty("keepAspectRatio", "Camera.keepAspectRatio", CameraKeepAspectRatioEditor.class);
		addProperty("fps", "Camera.fps", CameraFpsComboEditor.class);
		addProperty("stations", "Camera.stations", CameraStationsEditor.class, NOT_REQUIRED);
	}
}

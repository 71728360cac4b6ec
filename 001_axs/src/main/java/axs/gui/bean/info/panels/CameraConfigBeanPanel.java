package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.CameraCodeComboEditor;
import axs.gui.bean.editors.combo.CameraTypeComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a camera: name, description, its make and, under a Hikvision recorder, its type.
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
	}
}

/*
 * Control-tab panel for controllable cameras. It adds the same right-gated slowVideo feature as
 * CameraControlBeanPanel, but shows it with CameraControllableLiveEditor, after the inherited
 * additional features.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.CameraControllableLiveEditor;
import axs.gui.bean.info.ObjectBeanInfo;

public class CameraControllableControlBeanPanel extends ControlBeanPanel {

	public CameraControllableControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}	
	@Override
	protected void addAdditionalProperties() {
		super.addAdditionalProperties();
		
		// variazione per aggiungere apparato al plugin di lettura telecamera
		if (hasRight("panel.controlsPanel.cameraLiveView")) {
			addFeature("slowVideo", "Camera.slowVideo", CameraControllableLiveEditor.class);
		}
	}
	
}

/*
 * Control-tab panel for cameras. After the inherited additional features, it adds a slowVideo
 * feature shown with CameraLiveEditor, but only when the user holds the
 * panel.controlsPanel.cameraLiveView right.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.CameraLiveEditor;
import axs.gui.bean.info.ObjectBeanInfo;

public class CameraControlBeanPanel extends ControlBeanPanel {

	public CameraControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}
	@Override
	protected void addAdditionalProperties() {
		super.addAdditionalProperties();
		// variazione per aggiungere apparato al plugin di lettura telecamera
		if (hasRight("panel.controlsPanel.cameraLiveView")) {
			addFeature("slowVideo",	"Camera.slowVideo",	CameraLiveEditor.class );
		}
	}
	
}

/*
 * Builds the property sheet for an Xpoint bean as one fixed list of rows, with no branching on
 * bean type, appended after the base class rows. Each row pairs a bean property with a label key
 * under the Xpoint prefix and an editor class. The order of the calls is the order in which the
 * rows are registered.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.HiContrastCheckBoxEditor;
import axs.gui.bean.editors.button.MandatoryReasonCheckBoxEditor;
import axs.gui.bean.editors.button.ManualDirectionCheckBoxEditor;
import axs.gui.bean.editors.button.TaPanelCheckBoxEditor;
import axs.gui.bean.editors.button.XPointCheckBoxEditor;
import axs.gui.bean.editors.combo.FieldProfileComboEditor;
import axs.gui.bean.editors.combo.GraphicConfigurationComboEditor;
import axs.gui.bean.editors.combo.IdleFieldProfileComboEditor;
import axs.gui.bean.editors.combo.RingCameraComboEditor;
import axs.gui.bean.editors.combo.RingLayerComboEditor;
import axs.gui.bean.editors.combo.XpointTypologyComboEditor;
import axs.gui.bean.editors.composite.CounterCfgEditor;
import axs.gui.bean.editors.spinner.AttendancePositionSpinnerEditor;
import axs.gui.bean.editors.spinner.VideoContrastSpinnerEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an XPoint: its typology (classic or touch), its time and attendance panel, its menus and
 * graphics, the counter of a touch XPoint and the camera and layer its calls ring to.
 */
public class XpointConfigBeanPanel extends ConfigBeanPanel {

	public XpointConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("typology", "Xpoint.typology", XpointTypologyComboEditor.class);
		addProperty("ta", "Xpoint.ta", XPointCheckBoxEditor.class);
		addProperty("taPanel", "Xpoint.taPanel", TaPanelCheckBoxEditor.class);
		addProperty("hiContrast", "Xpoint.hiContrast", HiContrastCheckBoxEditor.class);
		addProperty("videoContrast", "Xpoint.videoContrast", VideoContrastSpinnerEditor.class);
		addProperty("attendancePosition", "Xpoint.attendancePosition", AttendancePositionSpinnerEditor.class);
		// menuProfile, idleProfileId, graphicCfgId, counterCfg, ringCamera and ringLayer are the
		// six rows marked NOT_REQUIRED; the rest use the overload without it.
		addProperty("menuProfile", "Xpoint.menuProfile", FieldProfileComboEditor.class, NOT_REQUIRED);
		// Here, and for graphicCfgId below, the property name does not match the suffix of its
		// label key. Neither argument can be derived from the other, so renaming one means editing
		// both.
		addProperty("idleProfileId", "Xpoint.idleProfile", IdleFieldProfileComboEditor.class, NOT_REQUIRED);
		addProperty("mandatoryReason", "Xpoint.mandatoryReason", MandatoryReasonCheckBoxEditor.class);
		addProperty("manualDirection", "Xpoint.manualDirection", ManualDirectionCheckBoxEditor.class);
		addProperty("graphicCfgId", "Xpoint.graphicConfiguration", GraphicConfigurationComboEditor.class, NOT_REQUIRED);
		addProperty("counterCfg", "Xpoint.counterCfg", CounterCfgEditor.class, NOT_REQUIRED);
		addProperty("ringCamera", "Xpoint.ringCamera", RingCameraComboEditor.class, NOT_REQUIRED);
		addProperty("ringLayer", "Xpoint.ringLayer", RingLayerComboEditor.class, NOT_REQUIRED);
	}
}

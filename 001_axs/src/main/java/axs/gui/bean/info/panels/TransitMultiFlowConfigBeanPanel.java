package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.TransitMultiFlowCfgComboEditor;
import axs.gui.bean.editors.combo.TransitMultiFlowTypeComboEditor;
import axs.gui.bean.editors.combo.UserSystemUserComboEditor;
import axs.gui.bean.editors.spinner.FlowNumEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a transit multi-flow: whether it is enabled, the kind of flow (HR portal, standard export,
 * web services) and the export configuration of a standard flow, which users' transits it sends and whether
 * it sends the transits that the control performed and the anomalies.
 */
public class TransitMultiFlowConfigBeanPanel extends ConfigBeanPanel {

	public TransitMultiFlowConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("enable", "TransitMultiFlow.enable", CheckBoxEditor.class);
		addProperty("flowType", "TransitMultiFlow.flowType", TransitMultiFlowTypeComboEditor.class);
		addProperty("flowNum", "TransitMultiFlow.flowNum", FlowNumEditor.class);
		addProperty("configurationId", "TransitMultiFlow.configuration", TransitMultiFlowCfgComboEditor.class, NOT_REQUIRED);
		addProperty("userSystemUser", "TransitMultiFlow.userSystemUser", UserSystemUserComboEditor.class);
		addProperty("controlPerformed", "TransitMultiFlow.controlPerformed", ControlPerformedComboEditor.class);
		addProperty("controlAnomaly", "TransitMultiFlow.controlAnomaly", ControlAnomalyComboEditor.class);
	}
}

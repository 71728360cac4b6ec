package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.TransitMultiFlowCfgComboEditor;
import axs.gui.bean.editors.combo.TransitMultiFlowTypeComboEditor;
import axs.gui.bean.editors.spinner.FlowNumEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a transit multi-flow: the kind of flow, its number, the configuration it exports with,
 * and whether it controls the anomalies and the performed transits.
 */
public class TransitMultiFlowConfigBeanPanel extends ConfigBeanPanel {

	public TransitMultiFlowConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("flowType", "TransitMultiFlow.flowType", TransitMultiFlowTypeComboEditor.class);
		addProperty("flowNum", "TransitMultiFlow.flowNum", FlowNumEditor.class);
		addProperty("configurationId", "TransitMultiFlow.configuration", TransitMultiFlowCfgComboEditor.class, NOT_REQUIRED);
		addProperty("controlAnomaly", "TransitMultiFlow.anomaly", ControlAnomalyComboEditor.class);
		addProperty("controlPerformed", "TransitMultiFlow.performed", ControlPerformedComboEditor.class);
	}
}

/*
 * Builds a gate's sheet: after the name and the description come its typology, the io lines linked
 * to it, the display timeout, the implicit fraud and resilient flags, and its machine settings.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.checkbox.ResilientCheckBoxEditor;
import axs.gui.bean.editors.composite.GateMachineSettingsEditor;
import axs.gui.bean.editors.spinner.DoorImplicitFraudCheckBoxEditor;
import axs.gui.bean.editors.spinner.GateDisplayTimeoutSpinnerEditor;
import axs.gui.bean.editors.varied.GateLinksEditor;
import axs.gui.bean.editors.varied.GateTypologyMenuEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a gate: its typology, the io lines of the typology, the settings that some typologies have
 * and the settings of its machine.
 */
public class GateConfigBeanPanel extends ConfigBeanPanel {

	public GateConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("typology", "Gate.typology", GateTypologyMenuEditor.class);
		// The io lines and the machine settings are the only optional entries; every other gate
		// property must be set.
		addProperty("ioIdsArray", "Gate.ioIdsArray", GateLinksEditor.class, NOT_REQUIRED);
		addProperty("displayTimeout", "Gate.displayTimeout", GateDisplayTimeoutSpinnerEditor.class);
		addProperty("doorImplicitFraud", "Gate.doorImplicitFraud", DoorImplicitFraudCheckBoxEditor.class);
		addProperty("resilient", "Gate.resilient", ResilientCheckBoxEditor.class);
		// Stored as gateMachineSettings but labelled through the short key Gate.gms.
		addProperty("gateMachineSettings", "Gate.gms", GateMachineSettingsEditor.class, NOT_REQUIRED);
	}
}

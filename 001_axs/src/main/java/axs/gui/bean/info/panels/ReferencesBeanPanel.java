/*
 * Builds a references tab with no bean properties, only commands chosen by bean type. Type 2 gets
 * the gates-in and gates-out lists, type 5 terminal references and type 25 action references.
 * Every other type gets an empty tab.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.ActionReferencesEditor;
import axs.gui.bean.editors.varied.TerminalReferencesEditor;
import axs.gui.bean.editors.varied.ZoneGatesInReferencesEditor;
import axs.gui.bean.editors.varied.ZoneGatesOutReferencesEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The objects that refer to the object shown: the authorizations of a terminal,
 * the gates that lead into and out of a zone.
 */
public class ReferencesBeanPanel extends PanelBeanInfo {

	public ReferencesBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	/**
	 * Left empty because every entry on this tab is an additional property; getPropertyDescriptors
	 * returns an empty array.
	 */
	@Override
	protected void addProperties() throws IntrospectionException {
	}

	@Override
	protected void addAdditionalProperties() {
		// The switch has no default, so any other type gets no additional properties at all.
		switch (getBeanType()) {
			case 2:
				addFeature("gatesIn", "Zone.gatesIn", ZoneGatesInReferencesEditor.class);
				addFeature("gatesOut", "Zone.gatesOut", ZoneGatesOutReferencesEditor.class);
				break;
			case 5:
				addFeature("references", "Terminal.references", TerminalReferencesEditor.class);
				break;
			case 25:
				addFeature("references", "Action.references", ActionReferencesEditor.class);
				break;
		}
	}

	@Override
	public String getPanelName() {
		// The name "referencesPanel" gives the resource key "panel.referencesPanel" and the view
		// right "panel.referencesPanel.view".
		return "referencesPanel";
	}
}

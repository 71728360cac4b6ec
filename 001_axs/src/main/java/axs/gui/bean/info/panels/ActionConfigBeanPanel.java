package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ActionRunningModeComboEditor;
import axs.gui.bean.editors.varied.ActionsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an action: how a new run treats one still running, and its steps.
 */
public class ActionConfigBeanPanel extends ConfigBeanPanel {

	public ActionConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("runningMode", "Action.runningMode", ActionRunningModeComboEditor.class);
		addProperty("steps", "Action.steps", ActionsEditor.class);
	}
}

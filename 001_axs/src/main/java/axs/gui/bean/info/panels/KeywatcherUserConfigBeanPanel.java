package axs.gui.bean.info.panels;

import axs.gui.bean.editors.label.HumanUserBeanLabelEditor;
import axs.gui.bean.editors.label.KeywatcherBeanLabelEditor;
import axs.gui.bean.editors.varied.KeywatcherKeyAssignmentEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The keys a user may take from a key cabinet.
 */
public class KeywatcherUserConfigBeanPanel extends PanelBeanInfo {

	public KeywatcherUserConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		addProperty("keywatcherId", "KeyWatcher", KeywatcherBeanLabelEditor.class, READ_ONLY);
		addProperty("userId", "KeyWatcher.user", HumanUserBeanLabelEditor.class, READ_ONLY);
		addProperty("authorization", "KeyWatcher.key", KeywatcherKeyAssignmentEditor.class);
	}

	@Override
	public String getPanelName() {
		return "configurationPanel";
	}
}

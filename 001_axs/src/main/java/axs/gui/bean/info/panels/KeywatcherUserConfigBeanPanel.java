/*
 * Describes the configuration tab of a user on a key cabinet. The cabinet and the person come
 * first as read-only labels, then the editable user number, PIN, card, multi-key count and key
 * authorizations. The rows are registered in this order once, at the first load through
 * PanelBeanInfo.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.KeywatcherCardKeyComboEditor;
import axs.gui.bean.editors.combo.KeywatcherMultikeyCountComboEditor;
import axs.gui.bean.editors.label.HumanUserBeanLabelEditor;
import axs.gui.bean.editors.label.KeywatcherBeanLabelEditor;
import axs.gui.bean.editors.spinner.KWUserIdEditor;
import axs.gui.bean.editors.spinner.KWUserPinEditor;
import axs.gui.bean.editors.varied.KeywatcherKeyAssignmentEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The keys a user may take from a key cabinet, and the user's number, PIN, card and number of keys taken at once there.
 */
public class KeywatcherUserConfigBeanPanel extends PanelBeanInfo {

	public KeywatcherUserConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// READ_ONLY (2) marks both identifying rows as not editable; required and shareable stay
		// on because neither NOT_REQUIRED nor NOT_SHAREABLE is set.
		addProperty("keywatcherId", "KeyWatcher", KeywatcherBeanLabelEditor.class, READ_ONLY);
		addProperty("userId", "KeyWatcher.user", HumanUserBeanLabelEditor.class, READ_ONLY);
		addProperty("kwUserId", "KeywatcherUser.kwUserId", KWUserIdEditor.class);
		addProperty("kwUserPin", "KeywatcherUser.kwUserPin", KWUserPinEditor.class);
		// The card is the only optional row here; every other editable row is registered with
		// flags 0, so it is required and shareable.
		addProperty("cardKey", "KeywatcherUser.cardKey", KeywatcherCardKeyComboEditor.class, NOT_REQUIRED);
		addProperty("multiKeyCount", "KeywatcherUser.multiKeyCount", KeywatcherMultikeyCountComboEditor.class);
		addProperty("authorization", "KeyWatcher.key", KeywatcherKeyAssignmentEditor.class);
	}

	@Override
	public String getPanelName() {
		// Uses the same panel name as the other config panels, so the same title resource and view
		// right apply.
		return "configurationPanel";
	}
}

/*
 * Builds a menu item's sheet. After the name and the description come its short name and tag, its
 * typology and the application it starts, and the reason and action ids picked from combos. Then
 * come the direction, transit, transaction, confirmation and idle flags, and finally its screen
 * position, icon and behaviour. Only the typology and the flags are required.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.ForceDirectionCheckBoxEditor;
import axs.gui.bean.editors.button.ItemBeanPositionConfigurationEditor;
import axs.gui.bean.editors.button.ItemBehaviorToggleEditor;
import axs.gui.bean.editors.button.ItemTransitCheckBoxEditor;
import axs.gui.bean.editors.button.ItemTypologyCheckBoxEditor;
import axs.gui.bean.editors.button.XlinkConfirmEditor;
import axs.gui.bean.editors.combo.ActionComboEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;
import axs.gui.bean.editors.combo.ReasonComboEditor;
import axs.gui.bean.editors.composite.ItemApplicationEditor;
import axs.gui.bean.editors.text.ItemShortNameTextEditor;
import axs.gui.bean.editors.text.ItemTagTextEditor;
import axs.gui.bean.editors.varied.ItemBeanIconEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a menu item of the Xpoint terminals: its short name and tag, its typology and the application
 * it starts, the reason and the action of the transit it logs and how the transit is confirmed, its place on the
 * touch screen, its icon and the behaviours it applies.
 */
public class ItemConfigBeanPanel extends ConfigBeanPanel {

	public ItemConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("shortName", "Item.shortName", ItemShortNameTextEditor.class, NOT_REQUIRED);
		addProperty("tag", "Item.tag", ItemTagTextEditor.class, NOT_REQUIRED);
		addProperty("typology", "Item.typology", ItemTypologyComboEditor.class);
		addProperty("applicationName", "Item.applicationName", ItemApplicationEditor.class, NOT_REQUIRED);
		// The reason and the action are stored by id, as reasonId and actionId, though each is
		// chosen with a combo editor.
		addProperty("reasonId", "Item.reason", ReasonComboEditor.class, NOT_REQUIRED);
		addProperty("actionId", "Item.action", ActionComboEditor.class, NOT_REQUIRED);
		// Both force direction flags share ForceDirectionCheckBoxEditor.
		addProperty("forceDirectionEnabled", "Item.forceDirectionEnabled", ForceDirectionCheckBoxEditor.class);
		addProperty("forceDirectionEntry", "Item.forceDirectionEntry", ForceDirectionCheckBoxEditor.class);
		// instantExit, sendTransaction, cardConfirm and secondConfirm share
		// ItemTypologyCheckBoxEditor, while transit and xlinkConfirm each have their own editor.
		addProperty("instantExit", "Item.instantExit", ItemTypologyCheckBoxEditor.class);
		addProperty("transit", "Item.transit", ItemTransitCheckBoxEditor.class);
		addProperty("sendTransaction", "Item.sendTransaction", ItemTypologyCheckBoxEditor.class);
		addProperty("xlinkConfirm", "Item.xlinkConfirm", XlinkConfirmEditor.class);
		addProperty("cardConfirm", "Item.cardConfirm", ItemTypologyCheckBoxEditor.class);
		addProperty("secondConfirm", "Item.secondConfirm", ItemTypologyCheckBoxEditor.class);
		// idleCapable is the only flag here that uses the plain CheckBoxEditor.
		addProperty("idleCapable", "Item.idleCapable", CheckBoxEditor.class);
		// The position, the icon and the behaviour may all be left empty.
		addProperty("positionConfiguration", "Item.positionConfiguration", ItemBeanPositionConfigurationEditor.class, NOT_REQUIRED);
		addProperty("icon", "Item.icon", ItemBeanIconEditor.class, NOT_REQUIRED);
		addProperty("behavior", "Item.behavior", ItemBehaviorToggleEditor.class, NOT_REQUIRED);
	}
}

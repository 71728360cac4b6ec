package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.FieldProfileEditor;
import axs.gui.bean.editors.varied.FieldProfileFunctionKeysEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a field profile of the Xpoint terminals: its type (default or idle), the menu items
 * it offers and the items of the function keys F1 to F8.
 */
public class FieldProfileConfigBeanPanel extends ConfigBeanPanel {

	public FieldProfileConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("profile", "FieldProfile.profile", FieldProfileEditor.class);
		addProperty("functionKeys", "FieldProfile.functionKeys", FieldProfileFunctionKeysEditor.class, NOT_REQUIRED);
	}
}

/*
 * Composite, toggled editor for InternalServletSettings, made of a servlet-type combo, an HTTPS
 * check box and a numeric port field.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.InternalServletComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.object.beans.InternalServletSettings;

public class InternalServletToggleEditor extends DefaultCompositeEditor {

	public InternalServletToggleEditor() {
		setCompositeType(InternalServletSettings.class);
		setToggled();
	}
	
	@Override
	protected void addEditors() {
		add(new InternalServletComboEditor(), "Terminal.HttpRequestSettings.internalServlet.type", "internalServletType");
		add(new CheckBoxEditor(), "Terminal.HttpRequestSettings.internalServlet.useHttps", "useHttps");
		add(new GenericNumberTextEditor(), "Terminal.HttpRequestSettings.internalServlet.wsmPort", "wsmPort");
	}

}

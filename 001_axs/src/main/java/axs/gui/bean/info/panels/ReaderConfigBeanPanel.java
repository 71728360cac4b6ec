package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.ReaderCardEncodingEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a reader: name, description and whether it is enabled.
 */
public class ReaderConfigBeanPanel extends ConfigBeanPanel {

	public ReaderConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addCheckBox("enabled", "enabled");
		addProperty("groupCardEncoding", "FD.groupCardEncoding", ReaderCardEncodingEditor.class, NOT_REQUIRED);
	}
}

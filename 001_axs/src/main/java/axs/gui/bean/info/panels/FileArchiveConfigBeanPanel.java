package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.FileArchiveFileCategoryComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a file of the file archive: its category, which decides where it is used.
 */
public class FileArchiveConfigBeanPanel extends ConfigBeanPanel {

	public FileArchiveConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("fileCategory", "FileArchive.fileCategory", FileArchiveFileCategoryComboEditor.class);
	}
}

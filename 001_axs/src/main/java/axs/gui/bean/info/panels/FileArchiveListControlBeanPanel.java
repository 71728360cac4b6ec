/*
 * Builds a control panel that adds the file archive list editor before the device notes, but only
 * for users holding the view right; for other users it adds nothing.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.FileArchiveListEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

public class FileArchiveListControlBeanPanel extends ControlBeanPanel
{
	public FileArchiveListControlBeanPanel(ObjectBeanInfo parent) {
		super(parent);
	}

	@Override
	protected void addPropertiesBeforeDeviceNotes() throws IntrospectionException {
		if (hasRight("panel.controlsPanel.fileArchiveList.view")) {
			addProperty("listFileArchive", "listFileArchive", FileArchiveListEditor.class,
					3);
		}
	}

}

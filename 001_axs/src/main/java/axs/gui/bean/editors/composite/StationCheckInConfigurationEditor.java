/*
 * Edits StationCheckInConfiguration as a toggled grouped composite with one group under the
 * email-templates key. The group's closure receives this editor and can reach the private template
 * loader through the static access$000 method.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.StationCheckInConfiguration;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class StationCheckInConfigurationEditor extends GroupedCompositeEditor {
	
	public StationCheckInConfigurationEditor() {
		setCompositeType(StationCheckInConfiguration.class);
		setToggled();
	}


	@Override
	protected void addEditors() {
		addGroup(new StationCheckInConfigurationEditorClosure(this, "Station.checkIn.emailTemplates"));
	}

	/**
	 * Reads file-archive descriptors filtered to the TPL_CHECKIN category through the service
	 * manager. On RemoteException the error is logged and an empty list is returned, so the group
	 * gets no templates rather than an exception.
	 */
	private Collection<FileArchiveDescriptor> loadEmailTemplates() {
		try {
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.TPL_CHECKIN);
			return (Collection<FileArchiveDescriptor>) ServiceManager.instance().readDescriptor((short) 161, filter);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return Collections.emptyList();
		}
	}

	/**
	 * Static package-level entry that lets other classes in this package call the private loader
	 * for a given editor.
	 */
	static Collection access$000(StationCheckInConfigurationEditor editor) {
		return editor.loadEmailTemplates();
	}

}

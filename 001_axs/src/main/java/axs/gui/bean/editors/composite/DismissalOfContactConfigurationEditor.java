/*
 * Edits a DismissalOfContactConfiguration as a toggled group whose fields are built by a companion
 * closure class, and supplies that closure with e-mail templates. loadEmailTemplates asks the
 * service for file-archive descriptors in the MAIL_DISMISSAL category. A RemoteException is logged
 * and turned into an empty list rather than passed to the caller.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.DismissalOfContactConfiguration;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

/**
 * Editor per {@link DismissalOfContactConfiguration}.
 *
 */
public class DismissalOfContactConfigurationEditor extends GroupedCompositeEditor {
	public DismissalOfContactConfigurationEditor() {
		setCompositeType(DismissalOfContactConfiguration.class);
		setToggled();
	}

	@Override
	protected void addEditors() {
		// The closure gets this editor and the group title key, and reaches the template list
		// through access$000.
		addGroup(new DismissalOfContactConfigurationEditorClosure(this, "Station.dismissalOfContact"));
	}

	private Collection<FileArchiveDescriptor> loadEmailTemplates() {
		try {
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.MAIL_DISMISSAL);
			return ServiceManager.instance().readDescriptor((short) 161, filter);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return Collections.emptyList();
	}

	/**
	 * Static accessor that lets same-package code call the private loader; each call runs a new
	 * remote query.
	 */
	static Collection access$000(DismissalOfContactConfigurationEditor editor) {
		return editor.loadEmailTemplates();
	}
}

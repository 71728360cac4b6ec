/*
 * Edits an ExpiredDismissalConfiguration as a toggled group built by a companion closure, which
 * gets its e-mail templates from this editor. Templates are the descriptors of category
 * MAIL_EXPIRED_DISMISSAL read from the service; a RemoteException is logged and an empty list is
 * returned.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.ExpiredDismissalConfiguration;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

/**
 * Editor per {@link ExpiredDismissalConfiguration}.
 *
 */
public class ExpiredDismissalConfigurationEditor extends GroupedCompositeEditor {
	public ExpiredDismissalConfigurationEditor() {
		setCompositeType(ExpiredDismissalConfiguration.class);
		setToggled();
	}

	@Override
	protected void addEditors() {
		// The closure receives this editor and the group title key, and reaches the template list
		// through access$000.
		addGroup(new ExpiredDismissalConfigurationEditorClosure(this, "Station.expiredDismissal"));
	}

	private Collection<FileArchiveDescriptor> loadEmailTemplates() {
		try {
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.MAIL_EXPIRED_DISMISSAL);
			return ServiceManager.instance().readDescriptor((short) 161, filter);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return Collections.emptyList();
	}

	/**
	 * Static accessor that lets same-package code call the private loader; nothing is cached, so
	 * each call repeats the remote query.
	 */
	static Collection access$000(ExpiredDismissalConfigurationEditor editor) {
		return editor.loadEmailTemplates();
	}
}

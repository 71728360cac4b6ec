/*
 * Edits an ExpirationDismissalConfiguration as a toggled group built by a companion closure, which
 * gets its e-mail templates from this editor. Templates are the file-archive descriptors of
 * category MAIL_EXPIRATION_DISMISSAL, read from the service; on RemoteException the error is
 * logged and an empty list is returned.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.ExpirationDismissalConfiguration;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

/**
 * Editor per {@link ExpirationDismissalConfiguration}.
 *
 */
public class ExpirationDismissalConfigurationEditor extends GroupedCompositeEditor {
	public ExpirationDismissalConfigurationEditor() {
		setCompositeType(ExpirationDismissalConfiguration.class);
		setToggled();
	}

	@Override
	protected void addEditors() {
		// The closure receives this editor and the group title key, and reaches the template list
		// through access$000.
		addGroup(new ExpirationDismissalConfigurationEditorClosure(this, "Station.expirationDismissal"));
	}

	private Collection<FileArchiveDescriptor> loadEmailTemplates() {
		try {
			FileArchiveFilter filter = new FileArchiveFilter();
			filter.setFileCategory(FileArchiveCategory.MAIL_EXPIRATION_DISMISSAL);
			return ServiceManager.instance().readDescriptor((short) 161, filter);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return Collections.emptyList();
	}

	/**
	 * Static accessor that lets same-package code call the private loader; each call queries the
	 * service again.
	 */
	static Collection access$000(ExpirationDismissalConfigurationEditor editor) {
		return editor.loadEmailTemplates();
	}
}

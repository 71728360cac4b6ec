/*
 * Builds a toggled, grouped composite editor for ContactChangeRequestConfiguration with a single
 * group keyed by "Station.contactChangeRequest". It also loads the mail templates of the
 * contact-change-request file archive category from the remote service, and a static accessor lets
 * other code in the package run that private loader.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.ContactChangeRequestConfiguration;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class ContactChangeRequestConfigurationEditor extends GroupedCompositeEditor
{
    public ContactChangeRequestConfigurationEditor()
    {
        setCompositeType(ContactChangeRequestConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors()
    {
        addGroup( new ContactChangeRequestConfigurationEditorClosure(this, "Station.contactChangeRequest"));
    }

    
    /**
     * Reads archive descriptors filtered to the contact-change mail category through
     * ServiceManager. A RemoteException is logged and turned into an empty collection, so a remote
     * failure reaches the caller as an empty result rather than as an exception.
     */
    private Collection<FileArchiveDescriptor> loadEmailTemplates()
    {
        Collection<FileArchiveDescriptor> templates = null;
        FileArchiveFilter f = new FileArchiveFilter();

        try
        {
            f.setFileCategory(FileArchiveCategory.MAIL_MODEL_REQUEST_CHANGE_CONTACT);
            templates = ServiceManager.instance().readDescriptor((short) 161, f);
        }
        catch (RemoteException e)
        {
            GuiLogger.printEx(e);
            return Collections.emptyList();
        }
        return templates;
    }

    /**
     * Package-visible static route to the private loader, with no logic of its own.
     */
    static Collection access$000(ContactChangeRequestConfigurationEditor editor)
    {
        return editor.loadEmailTemplates();
    }

}

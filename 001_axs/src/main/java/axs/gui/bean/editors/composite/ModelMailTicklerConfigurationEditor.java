/*
 * Builds a toggled, grouped composite editor for a MailModelTicklerConfiguration bean with two
 * groups, for notify and expiry, each built by a closure class given this editor. The closures
 * reach the private template loader through the static access$000 method. After the groups are
 * added, the bean decides what is shown.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.FileArchiveCategory;
import axs.wsm.beans.MailModelTicklerConfiguration;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class ModelMailTicklerConfigurationEditor extends GroupedCompositeEditor
{
    static int ETERNAL_USER_TYPE = 29;

    Integer userType = 0;

    public ModelMailTicklerConfigurationEditor() {
        setCompositeType(MailModelTicklerConfiguration.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        addGroup(new ModelMailTicklerConfigurationEditorClosure(this, "TicklerConfiguration.modelMailTicklerNotify"));

        addGroup(new ModelMailTicklerConfigurationEditorClosure2(this, "TicklerConfiguration.modelMailTicklerExpiry"));

        TicklerConfigurationBean ticklerBean = (TicklerConfigurationBean) getBean();
        // A non-null bean with model mail disabled hides the whole editor; a null bean or enabled
        // model mail instead hides the supervisor and user title and body editors, which the
        // groups must have registered under these names.
        if( ticklerBean != null && !(ticklerBean.isModelMailEnable()) )
        {
            setVisible(false);
        }
        else
        {
            getEditor("mailTitleSupervisor").setVisible(false);
            getEditor("mailBodySupervisor").setVisible(false);

            getEditor("mailTitleUser").setVisible(false);
            getEditor("mailBodyUser").setVisible(false);
        }
    }

    private Collection<FileArchiveDescriptor> loadEmailTemplates()
    {
        try
        {
            FileArchiveFilter filter = new FileArchiveFilter();
            filter.setFileCategory(FileArchiveCategory.MAIL_MODEL_TICKLER);
            return ServiceManager.instance().readDescriptor((short) 161, filter);
        }
        catch (RemoteException e)
        {
            // On RemoteException the error is logged and an empty list is returned, so callers get
            // no templates rather than null.
            GuiLogger.printEx(e);
            return Collections.emptyList();
        }
    }

    static Collection access$000(ModelMailTicklerConfigurationEditor editor) {
        return editor.loadEmailTemplates();
    }
}

/*
 * Adapts a PrintPass to the DrawPassUtils base. The constructor builds the base from the pass's
 * printer device and station site, pass, template, edited caption, operator description, free
 * text, a white background image and two LocaleUtils instances. The overrides then return the
 * pass's station, or fetch the operator and beans through the pass's access control. Error reports
 * go to the application's standard error dialog.
 */
package axs.gui.util.print;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.ContactForPrintPass;
import axs.gui.util.DrawPassUtils;
import axs.gui.util.LocaleUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;

import java.rmi.RemoteException;

class LocalDrawPassUtils extends DrawPassUtils
{
    private final PrintPass printPass;

    public LocalDrawPassUtils(PrintPass printPass)
    {
        super(
                new ContactForPrintPass(
                        printPass.getPrinterdev(),
                        printPass.getStation().getSite()),
                printPass.getPass(),
                printPass.getTemplate(),
                printPass.getCaptionEdited(),
                printPass.getOperDescr(),
                printPass.getFreetext(),
                ImageLoader.getWhiteBackground(),
                LocaleUtils.getInstance(0),
                LocaleUtils.getInstance(2));

        // Assigned only after super(...) returns, so any of the overrides below would see a null
        // printPass if the base constructor called them.
        this.printPass = printPass;
    }

    @Override
    protected StationBean getStation() throws RemoteException
    {
        return printPass.getStation();
    }

    @Override
    protected OperatorBean getOperator() throws RemoteException
    {
        return printPass.getAccessControl().getOperator();
    }

    @Override
    protected ExtCoreBean getCompanyDescr(int companyId) throws RemoteException
    {
        // Reads the bean with the given id under type code 11.
        return printPass.getAccessControl().readBean(
                companyId,
                (short) 11);
    }

    @Override
    protected ExtCoreBean getSite(int siteId) throws RemoteException
    {
        // Same lookup as the company read, but under type code 13.
        return printPass.getAccessControl().readBean(
                siteId,
                (short) 13);
    }

    @Override
    protected ImageBean getImage(int imageId) throws RemoteException
    {
        // The read returns an ExtCoreBean, so the cast throws ClassCastException if the bean
        // stored under type code 48 is not an ImageBean.
        return (ImageBean) printPass.getAccessControl().readBean(
                imageId,
                (short) 48);
    }

    @Override
    protected void errorDialog(String str, Exception ex)
    {
        AxsDialogs.errorDialog(str, ex);
    }
}

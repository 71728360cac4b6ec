/*
 * Runs a bean command through a callback and, for command code 14, shows a warning about an
 * unwelcome visitor based on the result. execute first asks the callback whether to proceed, lets
 * it perform the command, shows any warning, then reports completion. When the callback declines,
 * the command is reported as aborted and null is returned. The warning step reads the "unwelcome"
 * and "outcome" entries of the result and the unwelcome settings loaded through ServiceManager.
 */
package axs.gui.bean.storage;

import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.client.XpassVisitCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.UnwelcomeConstants;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.UnwelcomeSettings;
import axs.wsm.beans.VisitorBean;

import java.rmi.RemoteException;

public class VisitCommandBackend implements BeanCommandBackend, UnwelcomeConstants {

    public VisitCommandBackend() {
    }

    @Override
    public CommandResult execute(BeanCommand command, BeanCommandCallback callback) throws RemoteException {
        CommandResult result;
        if (callback.beforeExecution(command)) {
            result = callback.execute(command);
            // The warning is shown before commandPerformed runs.
            if (command.getCommand() == 14) {
                showUnwelcomeDialog(command, result);
            }
            callback.commandPerformed(result);
        } else {
            callback.commandAborted();
            result = null;
        }
        return result;
    }

    private void showUnwelcomeDialog(BeanCommand cmd, CommandResult res) {
        String mode = (String) res.getResult("unwelcome");
        String outcome = (String) res.getResult("outcome");
        // A result without an "unwelcome" entry shows nothing, and no settings are loaded.
        if (mode != null) {
            UnwelcomeSettings settings = new UnwelcomeSettings();
            settings = (UnwelcomeSettings) ServiceManager.instance().loadSettings(UnwelcomeSettings.CFG_SETTINGS_NAME, settings);
            // Empty settings, or an outcome of "cfg not found" in any case, end with a load error
            // dialog and no visitor warning.
            if (settings.getContents().isEmpty() || match("cfg not found", outcome)) {
                AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.loadFailed", new Object[]{GuiUtils.typeToString((short) 80)}));
                return;
            }

            // Commands with code 14 must be XpassVisitCommand instances, or this cast throws
            // ClassCastException.
            VisitorBean visitor = ((XpassVisitCommand) cmd).getVisitor();

            // BLACK warns of a refusal whatever the outcome, while GRAY warns only for outcome
            // "open" or "refused"; any other mode or outcome shows nothing.
            if (match("BLACK", mode)) {
                AxsDialogs.warnDialog(ResourceManager.getParamString("unwelcomeVisitor.black.refusedMessage", new Object[]{GuiUtils.getName(visitor)}));
            } else if (match("GRAY", mode)) {
                if (match("open", outcome)) {
                    AxsDialogs.warnDialog(ResourceManager.getParamString("unwelcomeVisitor.gray.allowedMessage", new Object[]{GuiUtils.getName(visitor)}));
                } else if (match("refused", outcome)) {
                    AxsDialogs.warnDialog(ResourceManager.getParamString("unwelcomeVisitor.gray.refused.Message", new Object[]{GuiUtils.getName(visitor)}));
                }
            }
        }
    }

    /**
     * The literal is the receiver, so a null outcome yields false instead of throwing.
     */
    private boolean match(String mode, String outcome) {
        return mode.equalsIgnoreCase(outcome);
    }


}

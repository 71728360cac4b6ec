/*
 * Runs a command, given as a remote-interface Method, against a target descriptor. It checks the
 * operator's right for the target type, asks for confirmation, then starts a worker chosen by
 * target type or command name. executeCommandNoDialog writes a refusal to a text area instead of
 * showing a dialog. parseResult and buildResult turn a command's returned value into a message.
 */
package axs.gui.commands;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.rights.RightUtils;
import axs.gui.thread.AxsWorker;
import axs.gui.thread.ZoneCommandWithoutArgsWorker;
import axs.gui.util.ConfirmCommandsManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JTextArea;

/**
 * This is the main class to control the command executions.
 *
 */
public class CommandManager {

    /**
     * Command names that executeCommand routes to dedicated workers.
     */
    private static final String VERIFY_INPUT_STATUS = "verifyInputStatus";
    private static final String TRACE_PROTOCOL = "traceProtocol";
    private static final String INC_SIZE = "incSize";
    private static final String DEC_SIZE = "decSize";

    public static boolean hasCommandRight(short type, String commandName) {
        // The right is named by the RightUtils command prefix followed by the method name, and
        // checked for the target's bean type.
        return ServiceManager.instance().hasRight(type, RightUtils.commandPrefix() + commandName);
    }

    private static boolean checkCommandRight(short type, String commandName) {
        if (!hasCommandRight(type, commandName)) {
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand",
                    new Object[] {GuiUtils.getCommandString(commandName)}));
            return false;
        }
        return true;
    }

    public static void executeCommand(Method method, BaseDescriptor target) {
        executeCommand(method, target, null);
    }

    public static void executeCommand(Method method, BaseDescriptor target, Serializable[] args) {
        // A null method or target is ignored silently. The right check, then the confirmation, may
        // also end the call without starting a worker; only a missing right shows an error dialog.
        if (method == null || target == null) return;
        String commandName = method.getName();
        if (!checkCommandRight(target.getType(), commandName)) return;
        // One ConfirmInfo is passed both to confirmCommand and to the worker, so whatever the
        // confirmation records reaches the worker.
        ConfirmInfo confirm = new ConfirmInfo();
        if (!ConfirmCommandsManager.confirmCommand(target, commandName, confirm)) return;
        GuiLogger.info(CommandManager.class, "execute command: " + commandName);
        AxsWorker task;
        // Type 126 takes precedence over the name checks, and every command on it goes to
        // SummaryCommandWorker with its args. incSize and decSize share the zone worker, and
        // together with verifyInputStatus and traceProtocol they drop args. All other commands go
        // to CommandWorker with args.
        if (target.getType() == 126) {
            task = new SummaryCommandWorker(target, method, args, confirm);
        } else if (INC_SIZE.equals(commandName) || DEC_SIZE.equals(commandName)) {
            task = new ZoneCommandWithoutArgsWorker(target, commandName, confirm);
        } else if (VERIFY_INPUT_STATUS.equals(commandName)) {
            task = new InputStatusVerifyCommandWorker(target, method, confirm);
        } else if (TRACE_PROTOCOL.equals(commandName)) {
            task = new TraceProtocolCommandWorker(target, method, confirm);
        } else {
            task = new CommandWorker(target, method, args, confirm);
        }
        task.start();
    }

    public static void executeCommandNoDialog(Method method, BaseDescriptor target, JTextArea textArea, ConfirmInfo info) {
        if (method == null || target == null) return;
        // A refusal is appended as a line of the form [name] => message, so no modal dialog is
        // raised.
        if (!hasCommandRight(target.getType(), method.getName())) {
            textArea.append("[" + GuiUtils.getName(target) + "] => " + ResourceManager.getString("Dialog.error.unableToExecuteCommand",
                    new Object[] {GuiUtils.getCommandString(method.getName())}) + "\n");
            return;
        }
        // Always passes null args.
        new CommandWorker(target, method, null, textArea, info).start();
    }

    public static void parseResult(BaseDescriptor target, Method method, Object result) {
        // Both null and TRUE count as success, and the success dialog appears only when
        // GuiProperties enables it. FALSE gives an error dialog, and any other value is shown as
        // formatted by buildResult.
        if (result == null || Boolean.TRUE.equals(result)) {
            if (GuiProperties.isShowCommandOkResult()) {
                AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.commandExecuted"));
            }
        } else if (Boolean.FALSE.equals(result)) {
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed",
                    new Object[] {GuiUtils.getCommandString(method.getName())}));
        } else {
            AxsDialogs.infoDialog(buildResult(target, method, result));
        }
    }

    public static String buildResult(BaseDescriptor target, Method method, Object result) {
        // Success values yield an empty string, so they add nothing to the text. Arrays, nested
        // ones included, print through deepToString, so {1,{2}} becomes [1, [2]]; other values
        // print through String.valueOf.
        if (result == null || Boolean.TRUE.equals(result)) {
            return "";
        }
        String value = result instanceof Object[] ? Arrays.deepToString((Object[]) result) : String.valueOf(result);
        return "[" + GuiUtils.getName(target) + "] " + GuiUtils.getCommandString(method.getName()) + " => " + value + "\n";
    }
}

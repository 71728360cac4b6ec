/*
 * Runs one remote command method on a single target descriptor as a worker and reports its result
 * or error. doWork sends the target id and type, method name, arguments and confirmation info to
 * ServiceManager. allRight hands the value to CommandManager.parseResult or, when a text area was
 * supplied, appends result text to it. exceptionOccurred turns a failure into an error dialog. The
 * protected accessors let subclasses reach the target, method and arguments.
 */
package axs.gui.commands;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.StringUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;
import java.lang.reflect.Method;

import javax.swing.JTextArea;

public class CommandWorker extends AxsWorker {
    /**
     * Multi-target subclasses pass null here and supply their own targets.
     */
    private BaseDescriptor target = null;
    protected Method method = null;
    private Serializable[] args = null;
    /**
     * When null, results go to CommandManager.parseResult; otherwise they are appended to this
     * area as text.
     */
    protected final JTextArea textArea;
    protected final ConfirmInfo info;

    public CommandWorker(BaseDescriptor target, Method method, ConfirmInfo info) {
        // Delegates with null arguments and no text area.
        this(target, method, null, info);
    }

    public CommandWorker(BaseDescriptor target, Method method, Serializable[] args, ConfirmInfo info) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.textArea = null;
        this.info = info;
    }

    public CommandWorker(BaseDescriptor target, Method method, Serializable[] args, JTextArea textArea, ConfirmInfo info) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.textArea = textArea;
        this.info = info;
    }

    @Override
    protected String getMessage() {
        return ResourceManager.getString("Dialog.info.executingCommand", new Object[]{GuiUtils.getCommandString(method.getName()), GuiUtils.typeToString(target.getType()), GuiUtils.getName(target)});
    }

    @Override
    protected String getTitle() {
        return ResourceManager.getString("command");
    }

    @Override
    protected Object doWork() throws Throwable {
        GuiLogger.debug(CommandWorker.class, "start executing command");
        Object result = ServiceManager.instance().executeRemoteMethod(target.getId(), target.getType(), method.getName(), args, info);
        GuiLogger.debug(CommandWorker.class, "finished executing command");
        return result;
    }

    /**
     * Runs the remote call on the calling thread and discards the value. allRight and
     * exceptionOccurred are not called on this path, so failures propagate to the caller.
     */
    public void executeCommand() throws Throwable {
        doWork();
    }

    @Override
    protected void exceptionOccurred(Throwable ex) {
        // The message is chosen in order: text from an embedded DataException, otherwise the
        // exception's own message, and its toString form when that message is empty.
        String msg = "";
        DataException de = GuiUtils.extractDataException(ex);
        if (de != null) {
            msg = GuiUtils.getExceptionMessage(de);
        } else if (StringUtils.isEmptyString(ex.getMessage())) {
            msg = ex.toString();
        } else {
            msg = ex.getMessage();
        }
        AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[]{msg}), ex);
    }

    @Override
    protected void allRight() {
        Object res = getValue();
        GuiLogger.info(CommandWorker.class, "returned: " + res);
        if (textArea == null) {
            CommandManager.parseResult(target, method, res);
        } else {
            String msg = CommandManager.buildResult(target, method, res);
            // An empty result text gets a fallback line of the form "[name] => " plus the executed
            // notice, so each run leaves a line in the area.
            if (msg.length() > 0) {
                textArea.append(msg);
            } else {
                textArea.append("[" + GuiUtils.getName(target) + "] => " + ResourceManager.getString("Dialog.info.commandExecuted") + "\n");
            }
        }
    }

    protected BaseDescriptor getTarget() {
        return target;
    }

    protected Method getMethod() {
        return method;
    }

    protected Serializable[] getArgs() {
        return args;
    }

    protected void setArgs(Serializable[] args) {
        this.args = args;
    }

}

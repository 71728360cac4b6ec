/*
 * Runs one remote command on a descriptor as a background worker. The progress title and message
 * are built from the command's method name and the target's type and name. doWork calls the
 * service with the target's id and type, the method's name and the arguments, and
 * exceptionOccurred turns any failure into an error dialog. Only the Method's name is sent; the
 * reflective Method object itself is never invoked here.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiUtils;
import axs.util.StringUtils;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;
import java.lang.reflect.Method;

final class CommandWorkerWithoutSayOk extends AxsWorker {
    
    private final BaseDescriptor target;
    
    private final Method method;
    
    private final Serializable[] args;
    
    
    public CommandWorkerWithoutSayOk(BaseDescriptor target, Method method, Serializable[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }
    
    
    @Override
    protected String getMessage() {
        return ResourceManager.getString("Dialog.info.executingCommand", 
                new Object[] {
                    GuiUtils.getCommandString(method.getName()),
                    GuiUtils.typeToString(target.getType()),
                    GuiUtils.getName(target)
                }
        );
    }
    

    @Override
    protected String getTitle() {
        return ResourceManager.getString("command");
    }


    @Override
    protected Object doWork() throws Throwable {
        AddVehicleButton._access$000().debug("start executing command");
        // Whatever the remote call returns becomes the worker result; the debug lines before and
        // after it mark the start and end of the call.
        Object result = ServiceManager.instance().executeRemoteMethod(target.getId(), target.getType(), method.getName(), args);
        AddVehicleButton._access$000().debug("finished executing command");
        return result;
    }
    
    
    @Override
    protected void exceptionOccurred(Throwable e) {
        // Message choice: a DataException extracted from e wins; otherwise e's own message is
        // used, or e.toString(), which includes the exception's class name, when that message is
        // empty.
        DataException ex = GuiUtils.extractDataException(e);
        String message;                
        if (ex != null) {
            message = GuiUtils.getExceptionMessage(ex);
        } else {
            if (StringUtils.isEmptyString(e.getMessage())) {
                message = e.toString();
            } else {
                message = e.getMessage();
            }
        }
        AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] {message}), e);
    }

}

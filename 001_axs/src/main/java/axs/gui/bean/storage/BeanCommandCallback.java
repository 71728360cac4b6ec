package axs.gui.bean.storage;

import axs.client.BeanCommand;
import axs.client.CommandResult;

import java.rmi.RemoteException;

/**
 * The steps of the execution of a bean command that a {@link BeanCommandBackend} drives.
 */
public interface BeanCommandCallback {

    /**
     * @return false to abort the command
     */
    boolean beforeExecution(BeanCommand command);

    CommandResult execute(BeanCommand command) throws RemoteException;

    void commandPerformed(CommandResult result);

    void commandAborted();
}

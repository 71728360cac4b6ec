package axs.gui.bean.storage;

import axs.client.BeanCommand;
import axs.client.CommandResult;

import java.rmi.RemoteException;

/**
 * Executes the bean commands of a kind, through the steps of the callback.
 */
public interface BeanCommandBackend {

    /**
     * @return the result of the command, null when it has been aborted
     */
    CommandResult execute(BeanCommand command, BeanCommandCallback callback) throws RemoteException;
}

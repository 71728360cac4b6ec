package axs.gui.bean.storage;

import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;

/**
 * Reads and stores the bean shown by a properties viewer; a bean type may have its own backend.
 */
public interface PropertiesViewerBackend {

    /**
     * Reads the bean for the viewer.
     */
    interface Reader {
        ExtCoreBean read() throws RemoteException;
    }

    /**
     * Stores the bean of the viewer.
     */
    interface Writer {
        Object write(ExtCoreBean bean) throws RemoteException;
    }

    ExtCoreBean readBean(Reader reader) throws RemoteException;

    /**
     * @return the outcome of the storing, as the writer returns it
     */
    Object writeBean(ExtCoreBean bean, Writer writer) throws RemoteException;
}

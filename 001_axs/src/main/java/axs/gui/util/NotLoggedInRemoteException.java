package axs.gui.util;

public class NotLoggedInRemoteException {
}

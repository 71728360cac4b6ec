package axs.gui.managers;

public class WsToipRequestManager {
}

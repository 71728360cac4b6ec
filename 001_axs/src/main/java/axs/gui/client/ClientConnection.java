package axs.gui.client;

public class ClientConnection {
}

package axs.gui.commands;

public class TraceProtocolPanelActionListener {
}

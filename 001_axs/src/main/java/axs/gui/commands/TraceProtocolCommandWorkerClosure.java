package axs.gui.commands;

public class TraceProtocolCommandWorkerClosure {
}

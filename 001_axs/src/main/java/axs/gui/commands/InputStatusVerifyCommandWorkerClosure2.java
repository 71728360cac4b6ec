package axs.gui.commands;

public class InputStatusVerifyCommandWorkerClosure2 {
}

package axs.gui.commands;

public class InputStatusVerifyCommandWorkerClosure3 {
}

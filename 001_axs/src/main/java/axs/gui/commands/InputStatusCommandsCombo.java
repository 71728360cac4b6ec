package axs.gui.commands;

public class InputStatusCommandsCombo {
}

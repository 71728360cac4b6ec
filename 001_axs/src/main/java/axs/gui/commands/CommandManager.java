package axs.gui.commands;

public class CommandManager {
}

package axs.gui.commands;

public class GuiRemoteIntrospector {
}

package axs.gui.managers;

public class GateResolver {
}

package axs.gui.wizard;

public class Wizard {
}

package axs.gui.presents;

public class RefTask {
}

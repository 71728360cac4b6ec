package axs.gui.util.print;

public class PrintPass {
}

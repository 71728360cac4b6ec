package axs.gui.laf;

public class LAFKey {
}

package axs.gui.search;

public class UrmSearchListener {
}

package axs.gui.filters;

public class HbProperty {
}

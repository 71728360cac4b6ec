package axs.gui.filters;

public class HbRestriction {
}

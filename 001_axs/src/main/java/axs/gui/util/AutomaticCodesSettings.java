package axs.gui.util;

public class AutomaticCodesSettings {
}

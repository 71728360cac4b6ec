package axs.gui.bean.info;

public class ExtVcrSpectivaBeanInfo {
}

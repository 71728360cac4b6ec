package axs.gui.bean;

public class AxsCustomData {
}

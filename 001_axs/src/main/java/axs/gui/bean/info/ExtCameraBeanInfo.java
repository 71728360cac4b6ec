package axs.gui.bean.info;

public class ExtCameraBeanInfo {
}

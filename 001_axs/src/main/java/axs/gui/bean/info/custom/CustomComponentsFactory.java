package axs.gui.bean.info.custom;

public class CustomComponentsFactory {
}

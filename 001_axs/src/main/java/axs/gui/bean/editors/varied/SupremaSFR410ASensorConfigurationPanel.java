package axs.gui.bean.editors.varied;

public class SupremaSFR410ASensorConfigurationPanel {
}

package axs.gui.bean.editors.varied;

public class SupremaSFR400ASensorConfigurationPanel {
}

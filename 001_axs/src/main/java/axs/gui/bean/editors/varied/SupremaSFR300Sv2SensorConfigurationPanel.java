package axs.gui.bean.editors.varied;

public class SupremaSFR300Sv2SensorConfigurationPanel {
}

package axs.gui.bean.info.panels;

public class ScheduledJobConfigBeanPanel {
}

package axs.gui.wizard.ie;

public interface ExportBeanAction {
}

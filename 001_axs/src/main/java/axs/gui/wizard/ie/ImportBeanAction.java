package axs.gui.wizard.ie;

public interface ImportBeanAction {
}

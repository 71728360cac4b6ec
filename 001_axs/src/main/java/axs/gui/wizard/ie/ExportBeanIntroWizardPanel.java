package axs.gui.wizard.ie;

public class ExportBeanIntroWizardPanel {
}

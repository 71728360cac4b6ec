package axs.gui.group.wizard;

public class ExportPhotosWizard {
}

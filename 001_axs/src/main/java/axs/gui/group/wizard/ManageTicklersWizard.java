package axs.gui.group.wizard;

public class ManageTicklersWizard {
}

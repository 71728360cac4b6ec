package axs.gui.apps.analyser.results.selectedUser;

public class SelectedUserAnalyserDetailPanel {
}

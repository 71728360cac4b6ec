package axs.gui.apps.tailored;

public interface ITailoredOperationsApplication {
}

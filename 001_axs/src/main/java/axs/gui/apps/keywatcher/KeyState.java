package axs.gui.apps.keywatcher;

public class KeyState {
}

package axs.gui.util.biometric;

public class ListEmpty {
}

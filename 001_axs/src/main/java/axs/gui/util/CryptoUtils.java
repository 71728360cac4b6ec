package axs.gui.util;

public class CryptoUtils {
}

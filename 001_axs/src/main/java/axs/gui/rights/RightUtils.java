package axs.gui.rights;

public class RightUtils {
}

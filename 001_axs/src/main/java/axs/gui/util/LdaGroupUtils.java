package axs.gui.util;

public interface LdaGroupUtils {
}

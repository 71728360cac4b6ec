package axs.gui.interfaces;

/**
 * Constants of the unwelcome visitors.
 */
public interface UnwelcomeConstants {
}

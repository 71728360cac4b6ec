package axs.gui.components.table;

/**
 * State of an object on a remote device, shown by its text.
 */
public interface ObjectState {
}

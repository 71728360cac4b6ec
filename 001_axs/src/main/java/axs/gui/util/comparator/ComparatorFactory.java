package axs.gui.util.comparator;

public class ComparatorFactory {
}

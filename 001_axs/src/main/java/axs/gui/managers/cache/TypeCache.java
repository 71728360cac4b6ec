package axs.gui.managers.cache;

public class TypeCache {
}

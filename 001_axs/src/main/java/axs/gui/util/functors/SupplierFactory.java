package axs.gui.util.functors;

public class SupplierFactory {
}

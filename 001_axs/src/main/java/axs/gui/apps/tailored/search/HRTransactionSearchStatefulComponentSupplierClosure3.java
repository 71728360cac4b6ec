package axs.gui.apps.tailored.search;

public class HRTransactionSearchStatefulComponentSupplierClosure3 {
}

package axs.gui.apps.tailored.search;

public class PresencesSiteUserSearchStatefulComponentSupplierClosure3 {
}

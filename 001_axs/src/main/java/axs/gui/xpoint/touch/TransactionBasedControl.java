package axs.gui.xpoint.touch;

public interface TransactionBasedControl {
}

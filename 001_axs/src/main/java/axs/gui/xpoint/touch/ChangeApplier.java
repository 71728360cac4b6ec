package axs.gui.xpoint.touch;

public class ChangeApplier<T, U> {
}

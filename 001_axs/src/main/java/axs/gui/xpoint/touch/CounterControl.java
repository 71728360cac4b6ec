package axs.gui.xpoint.touch;

public class CounterControl {
}

package axs.gui.components.varied;

public class DateTextField {
}

package axs.gui.extapps;

public class TinyPanel {
}

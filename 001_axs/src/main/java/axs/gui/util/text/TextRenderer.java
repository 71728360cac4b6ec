package axs.gui.util.text;

public class TextRenderer {
}

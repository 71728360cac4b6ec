package axs.gui.util.video;

public class GuiVideoService {
}

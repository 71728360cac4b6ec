package axs.gui.scanner;

public class CameraImageGetter {
}

package axs.gui.scanner;

public class CameraImageAcquirer {
}

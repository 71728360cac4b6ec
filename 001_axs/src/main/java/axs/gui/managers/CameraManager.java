package axs.gui.managers;

public class CameraManager {
}

package axs.gui.util.video;

public interface CameraEventManager {
}

package axs.gui.util.video;

public class IPCameraViewer {
}

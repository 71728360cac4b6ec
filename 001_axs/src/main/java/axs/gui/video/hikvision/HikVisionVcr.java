package axs.gui.video.hikvision;

public class HikVisionVcr {
}

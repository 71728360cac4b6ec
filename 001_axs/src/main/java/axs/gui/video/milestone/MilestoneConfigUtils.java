package axs.gui.video.milestone;

public class MilestoneConfigUtils {
}

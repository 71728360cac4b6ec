package axs.gui.video.milestone;

public class MilestoneViewer {
}

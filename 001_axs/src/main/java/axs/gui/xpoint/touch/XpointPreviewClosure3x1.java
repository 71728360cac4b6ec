package axs.gui.xpoint.touch;

public class XpointPreviewClosure3x1 {
}

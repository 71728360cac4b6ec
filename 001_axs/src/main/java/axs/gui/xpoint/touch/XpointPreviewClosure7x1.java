package axs.gui.xpoint.touch;

public class XpointPreviewClosure7x1 {
}

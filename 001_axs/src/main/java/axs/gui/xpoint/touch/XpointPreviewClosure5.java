package axs.gui.xpoint.touch;

public class XpointPreviewClosure5 {
}

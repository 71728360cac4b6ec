package axs.gui.xpoint.touch;

public class XpointPreviewControllerClosure {
}

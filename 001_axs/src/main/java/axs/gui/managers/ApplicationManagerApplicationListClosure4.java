package axs.gui.managers;

public class ApplicationManagerApplicationListClosure4 {
}

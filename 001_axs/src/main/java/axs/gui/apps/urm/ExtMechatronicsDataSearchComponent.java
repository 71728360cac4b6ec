package axs.gui.apps.urm;

public class ExtMechatronicsDataSearchComponent {
}

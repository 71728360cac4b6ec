package axs.gui.bean.editors.varied;

public class ZoneGatesInReferencesTableMouseListener {
}

/*
 * Fills a combo with the localized names of the four terminal working modes, so an entry's
 * position is its mode index. The combo stays disabled whenever the owning property editor is
 * read-only.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * The working mode of a terminal, by index: out of order (0), offline (1), online (2), semi-online (3).
 */
class OnlineOfflineCombo extends JComboBox {
	private static final long serialVersionUID = 1L;

	/**
	 * The array order defines the index of each mode, so reordering entries changes which mode an
	 * index selects.
	 */
	private static final String[] MODES = new String[] {
		"LegacyDevice.mode.outOfOrder", "LegacyDevice.mode.offline", "LegacyDevice.mode.online", "LegacyDevice.mode.semiOnline" };

	private final PropertyEditor editor;

	OnlineOfflineCombo(PropertyEditor editor) {
		this.editor = editor;
		for (String mode : MODES) {
			addItem(ResourceManager.getString(mode));
		}
		setPreferredSize(new Dimension(250, 25));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// A request to enable is turned into disabling while the editor is read-only, and
		// disabling always goes through.
		super.setEnabled(enabled && !editor.isReadOnly());
	}
}

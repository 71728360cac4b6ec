/*
 * Time field that is shown for typology 1 in addition to every typology its parent accepts.
 */
package axs.gui.bean.editors.combo;

public class CleanTime extends ApbZoneTimeFieldEditor {

	protected boolean isVisibleByTypology(byte typology) {
		return typology == 1 || super.isVisibleByTypology(typology);
	}
}

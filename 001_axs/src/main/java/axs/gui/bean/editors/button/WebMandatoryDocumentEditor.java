/*
 * Combo editor offering two web mandatory-document policies, ids 0 and 1, whose labels are read
 * once into a static array.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class WebMandatoryDocumentEditor extends IdItemComboEditor {

private static Object[] mode = {
		new IdItem(0, ResourceManager.getString("Station.mandatoryDocumentPolicy.notReqWeb")), //$NON-NLS-1$
		new IdItem(1, ResourceManager.getString("Station.mandatoryDocumentPolicy.textDocWeb")) //$NON-NLS-1$
	};

@Override
protected Object[] getComboValues() {
	return mode;
}

}

/*
 * Spinner editor for serial addresses 1 to 32 that adds two context rules. It turns read-only when
 * the viewer's tree node lies under an ancestor of any type that BeanUtils lists as having
 * read-only child addresses. Validation reads the sibling "typology" combo and rejects addresses
 * that the selected typology id forbids, then falls back to the base checks.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.FdTypologyComboEditor;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.BeanUtils;

/**
 * Editor contenente un intero che assume valori tra 1 e 32
 *
 */
public class SerialAddressEditor extends SpinnerEditor {

	public SerialAddressEditor() {
	}

	public int getMinValue() {
		return 1;
	}

	public int getMaxValue() {
		return 32;
	}

	public void setReadOnly(boolean readonly){

		if (isChildrenOf(BeanUtils.getReadOnlyChildrenAddressTypes())){
			// The caller's flag can only be forced to true here, never to false.
			readonly = true;
		}
		super.setReadOnly(readonly);
	}

	private boolean isChildrenOf(short[] types){
		Object reference = ViewerManager.getReference(getViewer());
		// A viewer reference that is not a tree node means no ancestor check, so the caller's flag
		// stands.
		if (reference == null || !(reference instanceof AxsTreeNode)){
			return false;
		}
		AxsTreeNode node = (AxsTreeNode) reference;
		for (int i=0;i<types.length;i++){
			// A match on any listed type ends the search with true.
			if (GuiUtils.getParentOfType(node, types[i]) != -1){
				return true;
			}
		}
		return false;
	}

	public boolean checkValidity() throws FormException {

		PropertyEditor typology = getEditor("typology");

		// Without a typology combo, the typology-specific rules are skipped and only the base
		// checks run.
		if (typology != null && typology instanceof FdTypologyComboEditor){
			int selectedId = ((FdTypologyComboEditor) typology).getSelectedId();
			int address = ((Integer) spinner.getValue()).intValue();

			if (selectedId == 51) {
				if (address == 15){
					throw new FormException("FormException.invalidAddress",new Object[]{"15"});
				}
			}
			else if (selectedId == 54) { 
				if (address == 15 || address == 16){
					throw new FormException("FormException.invalidAddress", new Object[]{"15 e 16"});
				}
			}
			else if (selectedId == 7 ||
					 selectedId == 21 ||
					 selectedId == 38 ||
					 selectedId == 48 ||
					 selectedId == 43 ||
					 selectedId == 55 ||
					 selectedId == 2 ||
					 selectedId == 3 ||
					 selectedId == 9 ||
					 selectedId == 11 ||
					 selectedId == 44) {
				// For these ids, addresses 17 to 32 fail; for example, 20 raises invalidAddress
				// with the argument "20".
				if (address >= 17){
					String add = Integer.toString(address);
					throw new FormException("FormException.invalidAddress",new Object[]{add});
				}
			}
			else if (selectedId == 84) {
				// Id 84 allows only addresses 1 to 8.
				if (address > 8){
					String add = Integer.toString(address);
					throw new FormException("FormException.invalidAddress",new Object[]{add});
				}
			}
		}

		return super.checkValidity();
	}
}

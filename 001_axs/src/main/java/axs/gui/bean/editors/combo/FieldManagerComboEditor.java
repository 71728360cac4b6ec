/*
 * Narrows the inherited device combo to the single bean type code 3.
 */
package axs.gui.bean.editors.combo;

public class FieldManagerComboEditor extends NetDeviceComboEditor {

    @Override
    protected short[] getBeanTypes() {
        return new short[]{3};
      }

}

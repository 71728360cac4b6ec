/*
 * Bean combo editor bound to combo bean type 14, with a preferred width of 250.
 */
package axs.gui.bean.editors.combo;

public class FdCardFormatComboEditor extends BeanComboEditor {
  public FdCardFormatComboEditor() {}

  @Override
  protected short getComboBeanType() {
    return 14;
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }
}

/*
 * Bean combo for bean type 43 with a preferred width of 300; the subclasses add a none entry
 * through getDescriptors.
 */
package axs.gui.bean.editors.combo;

public class TimeModelComboEditor extends BeanComboEditor {

  public TimeModelComboEditor() {
  }

  @Override
  protected short getComboBeanType() {
    return 43;
  }

  @Override
  protected int getPreferredWidth() {
    return 300;
  }

}

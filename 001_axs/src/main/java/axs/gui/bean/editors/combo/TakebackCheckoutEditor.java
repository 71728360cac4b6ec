/*
 * Check box editor that stores its state as a Byte: 1 when checked and 0 otherwise. When loading,
 * only a byte equal to 1 ticks the box.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.util.WrapperUtils;

public class TakebackCheckoutEditor extends CheckBoxEditor {
  public TakebackCheckoutEditor() {
  }

  @Override
  public Object getValue() {
    int val = 0;
    if (check.isSelected()) val = 1;
    return (byte) val;
  }

  @Override
  public void setValue(final Object value) {
    final byte b = WrapperUtils.getByte((Byte)value);
    check.setSelected(b == 1);
  }


}

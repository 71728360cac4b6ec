/*
 * Checkbox editor whose visibility follows other state. After build it is shown only if the
 * sibling "ta" editor holds true, and each setValue hides it when the current bean's typology is
 * TOUCH. While armed, it listens to the "typology" editor's value property through a closure
 * listener, which arm adds and destroy removes under the same isArmed guard.
 */
package axs.gui.bean.editors.button;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtXpointBean;

import java.beans.PropertyChangeListener;

/**
 * CheckBox editor to define if reader is on 'hi-contrast' writing mode.
 */
public class HiContrastCheckBoxEditor extends CheckBoxEditor {

  public HiContrastCheckBoxEditor() {
    super();
  }

  @Override
  public void build() {
    super.build();
    PropertyEditor editor = getEditor("ta"); // init
    if (editor != null) {
      // This assumes the "ta" editor's value is a non-null Boolean; otherwise the cast or the
      // unboxing throws.
      setVisible(((Boolean) editor.getValue()).booleanValue());
    }
  }

  @Override
  public void arm() {
    if (!isArmed()) {
      PropertyEditor pe = getEditor("typology");
      if (pe != null) {
        pe.addPropertyChangeListener(typologyListener, "value");
      }
    }
    super.arm();
  }

  @Override
  public void destroy() {
    if (isArmed()) {
      PropertyEditor pe = getEditor("typology");
      if (pe != null) {
        pe.removePropertyChangeListener(typologyListener, "value");
      }
    }
    super.destroy();
  }

  @Override
  public void setValue(Object object) {
    ExtXpointBean bean = (ExtXpointBean) getBean();
    if (bean != null) {
      setVisible(bean.getTypology() != XPointTypology.TOUCH);
    }
    super.setValue(object);
  }

  private final PropertyChangeListener typologyListener = new HiContrastCheckBoxEditorClosure(this);
}

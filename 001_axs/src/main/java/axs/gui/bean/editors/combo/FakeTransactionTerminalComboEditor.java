package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.BaseBeanMetaData;
import axs.util.WrapperUtils;
import axs.wsm.beans.FakeTransactionConfiguration;
import axs.wsm.beans.StationBean;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

/**
 * Terminal picker for one phase of a station's fake-transaction configuration. setValue records
 * whether that phase is enabled on the current station bean. That flag then limits setEnabled and
 * lets checkValidity skip validation. The listener on the enabled checkbox is registered in arm
 * and removed in destroy, and both depend on the armed state.
 */
public class FakeTransactionTerminalComboEditor extends MultitypeBeanComboEditor {
  private final CheckBoxEditor enabledEditor;
  private final FakeTransactionConfiguration.Phase phase;
  /**
   * True when there is no bean, or when the bean's configuration enables this phase. It is only
   * refreshed in setValue and through the static setter below.
   */
  private boolean enabledPhase;
  
  public FakeTransactionTerminalComboEditor(CheckBoxEditor enabledEditor, FakeTransactionConfiguration.Phase phase) {
    this.enabledEditor = Preconditions.checkNotNull(enabledEditor);
    this.phase = Preconditions.checkNotNull(phase);
  }
  
  @Override
  public void setEnabled(boolean edt) {
    super.setEnabled(edt && enabledPhase);
  }
  
  @Override
  public void setValue(Object object) {
    // A stored id of 0 means no terminal, so the selection is cleared instead of being looked up.
    if(WrapperUtils.getInt((Integer) object) == 0) {
      combo.setSelectedIndex(-1);
    } else {
      super.setValue(object);
    }
    final StationBean bean = (StationBean) getBean();
    // With no bean yet, the phase counts as enabled, so the combo stays usable.
    enabledPhase = bean == null || bean.getFakeTransactionConfiguration().isEnable(phase);
  }
  
  @Override
  public Object getValue() {
    final Integer value = (Integer) super.getValue();
    // An empty selection is returned as 0, the same value that setValue turns back into no
    // selection.
    return value != null ? value.intValue() : 0;
  }
  
  @Override
  public boolean checkValidity() throws FormException {
    // When the phase is disabled, the field is valid whatever it holds.
    return !enabledPhase || super.checkValidity();
  }
  
  @Override
  public void arm() {
    // The check runs before super.arm, so the listener is added only while the editor is not yet
    // armed.
    if(!isArmed()) {
      enabledEditor.addPropertyChangeListener(enabledListener, "value");
    }
    super.arm();
  }
  
  @Override
  public void destroy() {
    // The listener is removed only if the editor was armed, which mirrors how arm added it.
    if(isArmed()) {
      enabledEditor.removePropertyChangeListener(enabledListener, "value");
    }
    super.destroy();
  }
  
  @Override
  protected short[] getComboBeanTypes() {
    return BaseBeanMetaData.getTerminalTypes();
  }
  
  /**
   * Declared after the other fields, but field initializers run before the constructor body, so
   * this is set before arm can run.
   */
  private final PropertyChangeListener enabledListener = new FakeTransactionTerminalComboEditorClosure(this);

  /**
   * Sets the phase flag and returns the new value, for use by other classes in this package.
   */
  static boolean access$002(FakeTransactionTerminalComboEditor editor, boolean enabledPhase) {
    editor.enabledPhase = enabledPhase;
    return enabledPhase;
  }

  static boolean access$000(FakeTransactionTerminalComboEditor editor) {
    return editor.enabledPhase;
  }
}

package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.util.StringItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.StringItemComboRenderer;
import axs.util.WrapperUtils;
import axs.wsm.beans.FakeTransactionConfiguration;
import axs.wsm.beans.StationBean;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

import javax.swing.ListCellRenderer;

/**
 * Entry/exit choice for one fake-transaction phase, stored as a Boolean where true means entry. It
 * gates enabling and registers its listener the same way as the terminal combo. Validity here
 * depends on whether the checkbox is selected.
 */
public class FakeTransactionVersusComboEditor extends ComboEditor {
  
  private final CheckBoxEditor enabledEditor;
  final private FakeTransactionConfiguration.Phase phase;
  private boolean enabledPhase;
  
  public FakeTransactionVersusComboEditor(CheckBoxEditor enabledEditor, FakeTransactionConfiguration.Phase phase) {
    this.enabledEditor = Preconditions.checkNotNull(enabledEditor);
    this.phase = Preconditions.checkNotNull(phase);
  }
  
  @Override
  public void setEnabled(boolean edt) {
    super.setEnabled(edt && enabledPhase);
  }
  
  @Override
  public boolean checkValidity() throws FormException {
    // The field is validated only while the enabled checkbox is ticked.
    return !enabledEditor.isSelected() || super.checkValidity();
  }
  
  @Override
  public void arm() {
    if(!isArmed()) {
      enabledEditor.addPropertyChangeListener(enabledListener, "value");
    }
    super.arm();
  }
  
  @Override
  public void destroy() {
    if(isArmed()) {
      enabledEditor.removePropertyChangeListener(enabledListener, "value");
    }
    super.destroy();
  }
  
  @Override
  protected Object[] getComboValues() {
    return VERSUS;
  }
    
  @Override
  protected ListCellRenderer getRenderer() {
    return new StringItemComboRenderer();
  }
  
  @Override
  public Object getValue() {
    // Index 0 (entry) gives true. So does -1, meaning nothing selected. Index 1 (exit) gives
    // false.
    return combo.getSelectedIndex() <= 0;
  }
  
  @Override
  public void setValue(Object object) {
    final boolean entry = WrapperUtils.getBoolean((Boolean) object);
    // true selects the entry item at index 0 and false selects the exit item at index 1, matching
    // the order of VERSUS.
    combo.setSelectedIndex(entry ? 0 : 1);
    final StationBean bean = (StationBean) getBean();
    enabledPhase = bean == null || bean.getFakeTransactionConfiguration().isEnable(phase);
  }
  
  private final PropertyChangeListener enabledListener = new FakeTransactionVersusComboEditorClosure(this);
  
  /**
   * Holds the resource keys of the entry and exit labels; StringItemComboRenderer draws these
   * items.
   */
  private final StringItem[] VERSUS = {
    new StringItem("Transaction.entryValue"),
    new StringItem("Transaction.exitValue") 
  };

  /**
   * Sets the phase flag and returns it, for use by other classes in this package.
   */
  static boolean access$002(FakeTransactionVersusComboEditor editor, boolean enabledPhase) {
    editor.enabledPhase = enabledPhase;
    return enabledPhase;
  }
}

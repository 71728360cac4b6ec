/*
 * Drives an output's modality with three radio buttons and adapts the form to the choice. Each
 * button's action command is compared against the text of its byte value. actionPerformed shows,
 * hides, locks or unlocks five sibling editors found by property name, according to the selected
 * mode. setReadOnly and setEnabled look up the parent device of an ExtOutputBean through
 * ServiceManager and restrict or hide the choices by its type. print turns a stored byte back into
 * its localized label.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtOutputBean;
import axs.wsm.descriptor.ControllableDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * Manage {@link ExtOutputBean} modality.
 * 
 */
public class OutputModalityEditor extends RadioPlusEditor implements ActionListener {

  @Override
  protected String[] initLabels() {
    return new String[] {
      ResourceManager.getString("Output.modality.inputOutput"),
      ResourceManager.getString("Output.modality.outputOnly"),
      ResourceManager.getString("Output.modality.inputOnly")
    };
  }

  @Override
  protected byte[] initValues() {
    // Paired by position with initLabels: 3 is input/output, 1 is output only and 2 is input only.
    return new byte[] {
      3,
      1,
      2
    };
  }
  
  @Override
  public void setReadOnly(boolean readOnly) {
    if (getBean() instanceof ExtOutputBean) {
      int parentId = ((ExtOutputBean)getBean()).getParentId();
      ControllableDescriptor dev = ServiceManager.instance().getControllableDescriptor(parentId);
      // When the parent is found and its type is neither 10 nor 84, the editor is forced read-only
      // unless the selected mode includes input (3 or 2). Otherwise, including a null descriptor
      // or a non-output bean, the caller's flag passes through unchanged.
      if (dev != null && dev.getType() != 10 && dev.getType() != 84) {
        // disabilita tutto tranne che per l'input
        readOnly = true;
        // A button must already be selected here, because getSelection() is dereferenced directly.
        String cmd = buttonGroup.getSelection().getActionCommand();
        if (cmd.equals(String.valueOf(3)) || cmd.equals(String.valueOf(2))) {
          readOnly = false;
        }
      }
    }

    super.setReadOnly(readOnly);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Marks the property changed before the sibling editors are adjusted, for every command.
    setPropertyChanged(true);
    
    // These sibling editors are looked up by property name on each click, and all five must be
    // present, since their results are used without a null check.
    PropertyEditor editorOutputNormality = getEditor("outputNormality");
    PropertyEditor editorInitialValue = getEditor("initialValue");
    PropertyEditor editorInputNormality = getEditor("inputNormality");
    PropertyEditor editorInputRetention = getEditor("inputRetain");
    PropertyEditor editorPulseTime = getEditor("pulseTime");
    
    final String cmd = buttonGroup.getSelection().getActionCommand();
    
    // Input/output: the output normality, initial value and input normality editors are shown but
    // locked, while retention and pulse time stay editable.
    if (cmd.equals(String.valueOf(3))) {
      editorOutputNormality.setVisible(true);
      editorOutputNormality.setReadOnly(true);
      editorInitialValue.setVisible(true);
      editorInitialValue.setReadOnly(true);
      editorInputNormality.setVisible(true);
      editorInputNormality.setReadOnly(true);
      editorInputRetention.setVisible(true);
      editorInputRetention.setReadOnly(false);
      editorPulseTime.setVisible(true);
      editorPulseTime.setReadOnly(false);
    }
    else if (cmd.equals(String.valueOf(1))) {
      // Output only: the output editors and pulse time are editable and the input editors are
      // hidden; retention has only its visibility changed and keeps its previous read-only state.
      editorOutputNormality.setVisible(true);
      editorOutputNormality.setReadOnly(false);
      editorInitialValue.setVisible(true);
      editorInitialValue.setReadOnly(false);
      editorInputNormality.setVisible(false);
      editorInputNormality.setReadOnly(true);
      editorInputRetention.setVisible(false);
      editorPulseTime.setVisible(true);
      editorPulseTime.setReadOnly(false);
    }
    else if (cmd.equals(String.valueOf(2))) {
      // Input only: the output editors and pulse time are hidden and locked, and the input editors
      // are editable. Any other command leaves all five editors untouched.
      editorOutputNormality.setVisible(false);
      editorOutputNormality.setReadOnly(true);
      editorInitialValue.setVisible(false);
      editorInitialValue.setReadOnly(true);
      editorInputNormality.setVisible(true);
      editorInputNormality.setReadOnly(false);
      editorInputRetention.setVisible(true);
      editorInputRetention.setReadOnly(false);
      editorPulseTime.setVisible(false);
      editorPulseTime.setReadOnly(true);
    }
  }

  @Override
  public String print(ExtCoreBean bean, Object obj) {
    // obj must be a Byte; values other than 3, 2 and 1 fall through to the parent's print.
    byte value = ((Byte)obj).byteValue();
    
    if (value == 3) {
      return ResourceManager.getString("Output.modality.inputOutput");
    }
    if (value == 2) {
      return ResourceManager.getString("Output.modality.inputOnly");
    }
    if (value == 1) {
      return ResourceManager.getString("Output.modality.outputOnly");
    }
    
    return super.print(bean, obj);
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (getBean() instanceof ExtOutputBean) {
      int parentId = ((ExtOutputBean)getBean()).getParentId();
      ControllableDescriptor desc = ServiceManager.instance().getControllableDescriptor(parentId);
      if (desc != null) {
        // For parent types 162 and 163 the editor is both disabled and hidden.
        if (desc.getType() == 162 || desc.getType() == 163) {
          enabled = false;
          
          // per questi tipi di padre l'editor non e' visibile
          super.setVisible(false);
        }
        else if (desc.getType() != 10) {
          // nasconde la prima opzione
          JRadioButton button = (JRadioButton)buttonGroup.getElements().nextElement();
          button.setVisible(false);
        }
      }
    }
    // Receives the possibly forced false value.
    super.setEnabled(enabled);
  }
}

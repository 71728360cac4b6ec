package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.OutputModalityEditor;

/**
 * Output pulse time editor.
 * 
 * <p>This editor is used to edit pulse time value of an output and check it validity.</p>
 * 
 * <p>Pulse time value must be integer between <code>0</code> and <code>99</code>.</p>
 */
public class OutputPulseTimeEditor extends axs.gui.bean.editors.text.NumberTextEditor {

    /**
     * The minimum value for pulse time field
     * @return 0 minimum allowed value for pulse time
     */
    protected int getMinValue() {
        return 0;
    }

    /**
     * The maximum value for pulse time field
     * @return 99 maximum allowed value for pulse time
     */
    protected int getMaxValue() {
        return 99;
    }
    
    /**
     * Overridden to hide or make unmodifiable the text field according
     * to the output modality selected.
     * @param readOnly true to disable the text field
    */
    public void setReadOnly(boolean readOnly) {
        if(readOnly) {
            super.setReadOnly(true);
        } else {
            PropertyEditor pe=this.getEditor("modality");
            if (pe != null) {
                OutputModalityEditor ome=(OutputModalityEditor) pe;                  
                // modality 2 has no pulse time
                if(ome.buttonGroup.getSelection().
                    getActionCommand().equals(
                        String.valueOf(2))) {
                    super.setVisible(false);
                    super.setReadOnly(true);
                } else {
                    super.setVisible(true);
                    super.setReadOnly(false);
                }
            }
        }
        if(!readOnly) {
            arm();
        }
    }
}

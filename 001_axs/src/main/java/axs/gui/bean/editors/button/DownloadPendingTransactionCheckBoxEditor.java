/*
 * A checkbox editor whose enabled and writable states depend on the sibling `offlineModeEnabled`
 * editor. It can only be turned on when that sibling holds true.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

public class DownloadPendingTransactionCheckBoxEditor 
        extends CheckBoxEditor{
    
    @Override
    public void setEnabled(boolean value){
        // A request to disable is always applied directly; a request to enable defers to the
        // sibling's value.
        if(!value){
            super.setEnabled(value);
            return;
        }
        try{
        PropertyEditor editor = getEditor("offlineModeEnabled");
        Boolean ellnEntryFeedbackOnconnectedEnabled = (Boolean)editor.getValue();
        super.setEnabled(ellnEntryFeedbackOnconnectedEnabled);
        }catch(Exception e){
             super.setEnabled(value);
        }
    }
    
   @Override
    public void setReadOnly(boolean readOnly) {
        // A request for read-only always applies; otherwise the checkbox stays read-only while
        // offline mode is false.
        if(readOnly){
            
            super.setReadOnly(readOnly);
            return;
        }
        try{
            PropertyEditor editor = getEditor("offlineModeEnabled");
            
            Boolean ellnEntryFeedbackOnconnectedEnabled = (Boolean)editor.getValue();
            super.setReadOnly(!ellnEntryFeedbackOnconnectedEnabled);
        }catch(Exception e){
            super.setReadOnly(readOnly);
        }
    }
}

/*
 * A toggle-panel editor for HttpRequestReaderSettings with two checkboxes, one for the external
 * server flag and one for the save-transaction server flag. createTogglePanel must run before
 * setValue, getValue, setEnabled, arm or destroy, because all of them use the checkbox fields it
 * creates. setValue keeps the settings object and copies its flags into the boxes. getValue writes
 * the boxes back into that same object, or into a new one if none was loaded. arm attaches
 * listeners and destroy removes them, and each click marks the property as changed.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.HttpRequestReaderSettings;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HttpRequestReaderSettingsToggleEditor extends PanelToggleButtonEditor implements ActionListener, ChangeListener {

    private static final String SAVE_TRANSACTION_SERVER_ENABLE =
        "Terminal.HttpRequestSettings.saveTransactionServerEnabled";
    private static final String EXTERNAL_SERVER_ENABLE = "Terminal.HttpRequestSettings.externalServerEnabled";

    private JCheckBox externalServerEnabled;
    private JCheckBox saveTransactionServerEnabled;
    /**
     * Holds the last object passed to setValue. getValue changes this object in place and returns
     * it, so any caller that holds it sees the edits.
     */
    private HttpRequestReaderSettings settings;

    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Precondition: value must be a HttpRequestReaderSettings. Null fails at the first getter,
        // and any other type throws ClassCastException.
        HttpRequestReaderSettings settings = (HttpRequestReaderSettings) value;
        StringBuffer result = new StringBuffer();
        
        PrintUtils.add(result, ResourceManager.getString(EXTERNAL_SERVER_ENABLE), settings.isExternalServerEnabled());
        PrintUtils.add(result, ResourceManager.getString(SAVE_TRANSACTION_SERVER_ENABLE),
            settings.isSaveTransactionServerEnabled());
        
        PrintUtils.removeLastChar(result);
        return result.toString().trim();
    }

    @Override
    protected void createTogglePanel() {
        super.createTogglePanel();
        
        externalServerEnabled = new AxsCheckBox();
        add(EXTERNAL_SERVER_ENABLE, externalServerEnabled);
        saveTransactionServerEnabled = new AxsCheckBox();
        add(SAVE_TRANSACTION_SERVER_ENABLE, saveTransactionServerEnabled);
       
    }

    @Override
    public void setValue(Object value) {
        // Null or a value of another type is ignored, so both the boxes and the stored settings
        // stay as they were.
        if (value != null && value instanceof HttpRequestReaderSettings) {
            this.settings = (HttpRequestReaderSettings) value;
            externalServerEnabled.setSelected(settings.isExternalServerEnabled());
            saveTransactionServerEnabled.setSelected(settings.isSaveTransactionServerEnabled()); 
         }
    }

    @Override
    public Object getValue() {
        // With nothing loaded, a fresh object is built from the two boxes on each call. Once a
        // value is loaded, the same instance is updated and returned every time.
        if (settings == null) {
            HttpRequestReaderSettings result = new HttpRequestReaderSettings();
            result.setExternalServerEnabled(externalServerEnabled.isSelected());
            result.setSaveTransactionServerEnabled(saveTransactionServerEnabled.isSelected());
           return result;
        }

        settings.setExternalServerEnabled(externalServerEnabled.isSelected());
        settings.setSaveTransactionServerEnabled(saveTransactionServerEnabled.isSelected());
       return settings;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // The argument alone drives enabling. Listeners are armed only when editing becomes
        // possible, and switching back to read-only does not detach them.
        setEnabled(readOnly == false);
        
        if (readOnly == false) {
            arm();
        }
        
        super.setReadOnly(readOnly);
    }

    @Override
    public void arm() {
        // The isArmed guard stops a repeated arm from registering this listener twice, which would
        // call setPropertyChanged twice per click.
        if (isArmed() == false) {
            externalServerEnabled.addActionListener(this);
            saveTransactionServerEnabled.addActionListener(this);
        }
        
        super.arm();
    }

    @Override
    public void destroy() {
        // Listeners are removed only if arm attached them, while super.destroy runs in every case.
        if (isArmed() == true) {
            saveTransactionServerEnabled.removeActionListener(this);
            externalServerEnabled.removeActionListener(this);
        }
        
        super.destroy();
    }

    @Override
    public void setEnabled(boolean enabled) {
        externalServerEnabled.setEnabled(enabled);
        saveTransactionServerEnabled.setEnabled(enabled);
        
    }

    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }
    
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkValidity() throws FormException {
        
        // This adds no checks of its own, so the result always equals the superclass result.
        if (super.checkValidity() == false) {
            return false;
        }
       
        return true;
    }
}

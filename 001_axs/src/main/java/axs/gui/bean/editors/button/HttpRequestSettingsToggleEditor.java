/*
 * Edits and prints a terminal's HTTP request settings through a toggle panel holding five check
 * boxes and a degraded-mode combo box. createTogglePanel builds the widgets and must run before
 * setValue, getValue, arm, setEnabled or destroy, since those methods dereference the widget
 * fields. setValue copies a settings object into the widgets, getValue builds a new settings
 * object from them, and print turns a settings object into labelled text. arm attaches this editor
 * as action listener to all six widgets and a property listener to a sub-editor, and destroy
 * detaches them; any widget action then marks the property as changed.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.CompositeEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.HttpRequestSettings;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtTerminalBean;
import axs.wsm.descriptor.CameraDescriptor;
import axs.wsm.descriptor.StationDescriptor;
import axs.xatlas.types.StationInfo;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HttpRequestSettingsToggleEditor extends PanelToggleButtonEditor implements ActionListener, ChangeListener {

    /**
     * Resource keys used in two places: print looks them up as labels, and createTogglePanel
     * passes them to add with each widget.
     */
    private static final String EXT_SEVER_ENABLE = "Terminal.HttpRequestSettings.externalServerEnabled";
    private static final String EXT_SEVER_PERFORM_LOCAL_CONTROL = "Terminal.HttpRequestSettings.externalServerPerformLocalControlControl";
    private static final String SEND_ON_ACCESS_GRANTED = "Terminal.HttpRequestSettings.sendOnAccessGranted";
    private static final String SEND_ON_ACCESS_DENIED = "Terminal.HttpRequestSettings.sendOnAccessDenied";
    private static final String DEGRADED_MODE_STRING = "Terminal.HttpRequestSettings.degradedModeBehavior";
    private static final String SAVE_TRANSACTION_SERVER_ENABLE =
        "Terminal.HttpRequestSettings.saveTransactionServerEnabled";

    private JCheckBox externalServerEnabledCheck;
    private JCheckBox externalServerPerformLocalControlCheck;
    private JCheckBox sendOnAccessGrantedCheck;
    private JCheckBox sendOnAccessDeniedCheck;
    private JCheckBox saveTransactionServerEnabled;
    private JComboBox degradedModeBehaviorCombo;

    /**
     * Registered on the "value" property of the internalServletType sub-editor by
     * addAutoCheckInListener; keeping this single instance in a final field lets destroy remove
     * the exact listener that arm added.
     */
    private final PropertyChangeListener autoCheckInListener = new HttpRequestSettingsToggleEditorClosure(this);
    
    @Override
    public String print(ExtCoreBean bean, Object value) {
        // The cast requires an HttpRequestSettings value; any other type throws
        // ClassCastException, and null fails on the first getter call.
        HttpRequestSettings settings = (HttpRequestSettings) value;
        StringBuffer result = new StringBuffer();
        
        PrintUtils.add(result, ResourceManager.getString(EXT_SEVER_ENABLE), settings.isExternalServerEnabled());
        PrintUtils.add(result, ResourceManager.getString(EXT_SEVER_PERFORM_LOCAL_CONTROL), settings.isExternalServerPerformLocalControl());
        PrintUtils.add(result, ResourceManager.getString(SEND_ON_ACCESS_GRANTED), settings.isExternalServerSendOnAccessGranted());
        PrintUtils.add(result, ResourceManager.getString(SEND_ON_ACCESS_DENIED), settings.isExternalServerSendOnAccessDenied());
        PrintUtils.add(result, ResourceManager.getString(SAVE_TRANSACTION_SERVER_ENABLE), settings.isSaveTransactionServerEnabled());
        // The stored mode id is shown as its display label, so mode 1 prints the fmAuthorize
        // string rather than the number.
        PrintUtils.add(result, ResourceManager.getString(DEGRADED_MODE_STRING), 
            getDegradedModeString(settings.getDegradedModeBehavior()));
        
        // Drops the final character left by the last add call, and trim removes any surrounding
        // whitespace.
        PrintUtils.removeLastChar(result);
        return result.toString().trim();
    }

    @Override
    protected void createTogglePanel() {
        super.createTogglePanel();
        
        Collection stations = new ArrayList();
        
        // The raw-to-generic double cast is unchecked, so each element is only cast to
        // StationDescriptor as the loop reads it; descriptors whose identifier is unidentifiable
        // are skipped.
        for (StationDescriptor descriptor : (Collection<StationDescriptor>) (Collection) GuiUtils.readDescriptors((short) 19)) {
            
            if (StationInfo.isUnidentifiable(descriptor.getIdentifier())) {
                continue;
            }
            
            stations.add(descriptor);
        }
        
        Collection cameras = new ArrayList();
        
        // Camera descriptors whose camera type is 0 are left out of the list.
        for (CameraDescriptor descriptor : (Collection<CameraDescriptor>) (Collection) GuiUtils
            .readDescriptors((short) 76)) {
            
            if (descriptor.getCameraType() == 0) {
                continue;
            }
            
            cameras.add(descriptor);
        }

        // This size is applied only to the combo box, not to the check boxes.
        Dimension dimension = new Dimension(160, 25);
        externalServerEnabledCheck = new AxsCheckBox();
        externalServerPerformLocalControlCheck = new AxsCheckBox();
        sendOnAccessGrantedCheck = new AxsCheckBox();
        sendOnAccessDeniedCheck = new AxsCheckBox();
        saveTransactionServerEnabled = new AxsCheckBox();
        
        // The combo holds the IdItems for ids 0, 1 and 2, and the IdItemComboRenderer draws each
        // entry.
        degradedModeBehaviorCombo = new AxsComboBox(getDegradedModeItems());
        degradedModeBehaviorCombo.setRenderer(new IdItemComboRenderer());
        degradedModeBehaviorCombo.setPreferredSize(dimension);
        
        add(EXT_SEVER_ENABLE, externalServerEnabledCheck);
        add(EXT_SEVER_PERFORM_LOCAL_CONTROL, externalServerPerformLocalControlCheck);
        add(SEND_ON_ACCESS_GRANTED, sendOnAccessGrantedCheck);
        add(SEND_ON_ACCESS_DENIED, sendOnAccessDeniedCheck);
        add(SAVE_TRANSACTION_SERVER_ENABLE, saveTransactionServerEnabled);
        add(DEGRADED_MODE_STRING, degradedModeBehaviorCombo);
    }

    @Override
    public void setValue(Object value) {
        
        // A null value or one of another type leaves every widget as it was.
        if (value != null && value instanceof HttpRequestSettings) {
            HttpRequestSettings settings = (HttpRequestSettings) value;
            externalServerEnabledCheck.setSelected(settings.isExternalServerEnabled());
            externalServerPerformLocalControlCheck.setSelected(settings.isExternalServerPerformLocalControl());
            sendOnAccessGrantedCheck.setSelected(settings.isExternalServerSendOnAccessGranted());
            sendOnAccessDeniedCheck.setSelected(settings.isExternalServerSendOnAccessDenied());
            saveTransactionServerEnabled.setSelected(settings.isSaveTransactionServerEnabled());
            GuiUtils.selectId(degradedModeBehaviorCombo, settings.getDegradedModeBehavior(), false);
        }
        
    }

    @Override
    public Object getValue() {
        // A fresh object is built on each call, so any field this editor does not set keeps
        // whatever the no-argument constructor gives it.
        HttpRequestSettings result = new HttpRequestSettings();
        result.setExternalServerEnabled(externalServerEnabledCheck.isSelected());
        result.setExternalServerPerformLocalControl(externalServerPerformLocalControlCheck.isSelected());
        result.setExternalServerSendOnAccessGranted(sendOnAccessGrantedCheck.isSelected());
        result.setExternalServerSendOnAccessDenied(sendOnAccessDeniedCheck.isSelected());
        result.setSaveTransactionServerEnabled(saveTransactionServerEnabled.isSelected());
        
        // Requires a selected item: if the combo had no selection, getSelectedItem would return
        // null and getId would throw NullPointerException.
        IdItem item = (IdItem) degradedModeBehaviorCombo.getSelectedItem();
        result.setDegradedModeBehavior(item.getId());
        return result;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Widgets are enabled exactly when editable, and arm runs only in that case, so switching
        // to read-only disables the widgets but leaves listeners attached.
        setEnabled(readOnly == false);
        
        if (readOnly == false) {
            arm();
        }
        
        super.setReadOnly(readOnly);
    }

    @Override
    public void arm() {
        // Skipping when already armed stops a widget from holding this listener twice, which would
        // fire two change notifications per click.
        if (isArmed() == false) {
            externalServerEnabledCheck.addActionListener(this);
            externalServerPerformLocalControlCheck.addActionListener(this);
            sendOnAccessGrantedCheck.addActionListener(this);
            sendOnAccessDeniedCheck.addActionListener(this);
            saveTransactionServerEnabled.addActionListener(this);
            degradedModeBehaviorCombo.addActionListener(this);
            addAutoCheckInListener(true);
        }
        
        super.arm();
    }
    
    /**
     * Returns null when no editor of that name exists; an editor that is not a CompositeEditor
     * would throw ClassCastException at the cast.
     */
    private PropertyEditor getSubEditor(String editorName, String subEditorName) {
        CompositeEditor editor = (CompositeEditor) getEditor(editorName);
        
        if (editor == null) {
            return null;
        }
        
        return editor.getSubEditor(subEditorName);
    }
    
    /**
     * True registers the shared listener and false removes it; when the internalServlet sub-editor
     * is absent the call does nothing, so arm and destroy still work on forms without it.
     */
    private void addAutoCheckInListener(boolean add) {
        PropertyEditor subEditor = getSubEditor("internalServlet", "internalServletType");
        
        if (subEditor == null) {
            return;
        }
        
        if (add == true) {
            subEditor.addPropertyChangeListener(autoCheckInListener, "value");
        } else {
            subEditor.removePropertyChangeListener(autoCheckInListener, "value");
        }
        
    }

    @Override
    public void destroy() {
        // Mirrors arm: the listeners are removed only while armed, so calling destroy on an editor
        // that was never armed just passes on to the superclass.
        if (isArmed() == true) {
            externalServerEnabledCheck.removeActionListener(this);
            externalServerPerformLocalControlCheck.removeActionListener(this);
            sendOnAccessGrantedCheck.removeActionListener(this);
            sendOnAccessDeniedCheck.removeActionListener(this);
            saveTransactionServerEnabled.removeActionListener(this);
            degradedModeBehaviorCombo.removeActionListener(this);
            addAutoCheckInListener(false);
        }
        
        super.destroy();
    }

    @Override
    public void setEnabled(boolean enabled) {
        externalServerEnabledCheck.setEnabled(enabled);
        externalServerPerformLocalControlCheck.setEnabled(enabled);
        sendOnAccessGrantedCheck.setEnabled(enabled);
        sendOnAccessDeniedCheck.setEnabled(enabled);
        saveTransactionServerEnabled.setEnabled(enabled);
        degradedModeBehaviorCombo.setEnabled(enabled);

        // The toggle button's state ignores the enabled argument: for a terminal bean it is
        // enabled only when the internal servlet type is 0, so setEnabled(true) with type 1 still
        // disables it. For other beans the toggle button is left unchanged.
        ExtCoreBean bean = getBean();

        if ((Object) bean instanceof ExtTerminalBean) {
            HttpRequestSettings settings = ((ExtTerminalBean) bean).getHttpRequestSettings();
            getToggleButton().setEnabled(settings.getInternalServletType() == 0);
        }

    }

    /**
     * Fired by any of the six widgets; the source is not checked, so every click or combo
     * selection counts as a change.
     */
    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }
    
    /**
     * Any change event delivered to this editor marks the property as changed, the same way as an
     * action event.
     */
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkValidity() throws FormException {
        
        // No checks are added beyond those of the superclass, whose result is passed through.
        if (super.checkValidity() == false) {
            return false;
        }
        
        return true;
    }
    
    /* static utilities */
    
    private static IdItem[] getDegradedModeItems() {
        
        // Ids run 0, 1, 2 in display order and must match the cases handled in
        // getDegradedModeString.
        return new IdItem[] { 
            
            createIdItem(0),
                createIdItem(1),
                createIdItem(2) 
        };
    }

    private static IdItem createIdItem(int mode) {
        // Pairs the mode id stored in the settings with its localized label, so getValue can read
        // the id back from the selected item.
        return new IdItem(mode, getDegradedModeString(mode));
    }

    private static String getDegradedModeString(int mode) {

        // Ids 0, 1 and 2 map to the neverAuthorize, fmAuthorize and alwaysAuthorize resource
        // strings.
        switch (mode) {
            
            case 0:
                return ResourceManager.getString("Terminal.HttpRequestSettings.degradedModeBehavior.neverAuthorize");
            case 1:
                return ResourceManager.getString("Terminal.HttpRequestSettings.degradedModeBehavior.fmAuthorize");
            case 2:
                return ResourceManager.getString("Terminal.HttpRequestSettings.degradedModeBehavior.alwaysAuthorize");
        }
        
        // Any other id, such as 5 read from stored settings, falls through to GuiUtils.unknown
        // instead of throwing.
        return GuiUtils.unknown(mode);
    }
    
}

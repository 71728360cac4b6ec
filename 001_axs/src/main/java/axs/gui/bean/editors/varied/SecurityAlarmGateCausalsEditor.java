/*
 * Edits a SecurityAlarmCausalsSettings value through two combo boxes, one for the enabled causal
 * and one for the disabled causal. createTogglePanel fills both combos from descriptors of type 9
 * read through ServiceManager. getValue copies the selected descriptors' ids into a new settings
 * object, and setValue selects items by the stored ids. arm registers the editor as action
 * listener on both combos and destroy removes it. Every combo action sets the property-changed
 * flag.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.button.PanelToggleButtonEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.object.beans.SecurityAlarmCausalsSettings;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;

public class SecurityAlarmGateCausalsEditor extends PanelToggleButtonEditor
    implements
        ActionListener {

    private AxsComboBox comboEnabled;
    private AxsComboBox comboDisabled;
    
    public SecurityAlarmGateCausalsEditor() {
    }

    @Override
    protected void createTogglePanel() {
        super.createTogglePanel();
        
        // The list starts empty, so a failed remote read or a null result still gives both combos
        // an item array to build from.
        LinkedList<BaseDescriptor> list = new LinkedList<BaseDescriptor>();
        
        try {
            // descriptor type 9: security system controls
            Collection<? extends BaseDescriptor> collection = ServiceManager.instance().readDescriptor((short)9);
            
            if(collection != null) {
                list.addAll(collection);
            }
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        
        BaseDescriptor[] comboItems = GuiUtils.toArrayWithNone(list);
            
        DescriptorComboRenderer cmpCellRenderer = new DescriptorComboRenderer();
        
        Dimension cmpSize = new Dimension(160, 25);
        
        // Both combos share the same item array and the same renderer instance, so they offer
        // identical choices.
        comboEnabled = new AxsComboBox(comboItems);
        comboEnabled.setPreferredSize(cmpSize);
        comboEnabled.setRenderer(cmpCellRenderer);
        
        comboDisabled = new AxsComboBox(comboItems);
        comboDisabled.setPreferredSize(cmpSize);
        comboDisabled.setRenderer(cmpCellRenderer);
        
        add("X1Device.securityCentralCausal.enabled", comboEnabled);
        add("X1Device.securityCentralCausal.disabled", comboDisabled);
    }

    public AxsComboBox getComboEnabled() {
        return comboEnabled;
    }

    public void setComboEnabled(AxsComboBox comboEnabled) {
        this.comboEnabled = comboEnabled;
    }

    public AxsComboBox getComboDisabled() {
        return comboDisabled;
    }

    public void setComboDisabled(AxsComboBox comboDisabled) {
        this.comboDisabled = comboDisabled;
    }
    
    @Override
    public Object getValue() {
        SecurityAlarmCausalsSettings value = new SecurityAlarmCausalsSettings();
        
        // Each selected item is cast to Descriptor and only its id is stored; every call returns a
        // fresh settings object.
        value.setGateCausalEnabled(((Descriptor)comboEnabled.getSelectedItem()).getId());
        value.setGateCausalDisabled(((Descriptor)comboDisabled.getSelectedItem()).getId());

        return value;
    }

    @Override
    public void setValue(Object object) {
        // A null or foreign value returns early and leaves the current selections untouched.
        if(object == null) {
            return;
        } else if(!(object instanceof SecurityAlarmCausalsSettings)) {
            return;
        }
        
        SecurityAlarmCausalsSettings value = (SecurityAlarmCausalsSettings)object;
        
        GuiUtils.selectId(comboEnabled, value.getGateCausalEnabled(), false);
        GuiUtils.selectId(comboDisabled, value.getGateCausalDisabled(), false);
    }
    
    @Override
    public void setReadOnly(boolean readOnly) {
        // Widgets are enabled first, listeners are attached only when editable, and then the
        // superclass handles its own read-only state.
        setEnabled(!readOnly);
        if (!readOnly) arm();
        super.setReadOnly(readOnly);
    }

    @Override
    public void arm() {
        // Listeners are added only while isArmed() is false, before super.arm() runs.
        if (!isArmed()) {
            comboEnabled.addActionListener(this);
            comboDisabled.addActionListener(this);
        }
        super.arm();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }

    /**
     * Document and change events have the same effect as a combo action.
     */
    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the two combos are switched; the superclass is not called.
        comboEnabled.setEnabled(enabled);
        comboDisabled.setEnabled(enabled);
    }

    @Override
    public void destroy() {
        // Listeners are removed only when armed, mirroring the guard in arm.
        if (isArmed()) {
            comboEnabled.removeActionListener(this);
            comboDisabled.removeActionListener(this);
        }
        super.destroy();
    }
}

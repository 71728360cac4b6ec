/*
 * A toggle-panel editor for FilteringBehavior with six checkboxes: a master swipe-filter switch
 * and five flags for internal users, external users, vehicles, visitors and discarding rejected
 * swipes. The five flags can be edited only while the master box is ticked and the editor is
 * enabled. Clicking the master box applies that rule again. setValue copies a behavior into the
 * boxes, while getValue always builds a fresh FilteringBehavior from them and keeps no loaded
 * object. createTogglePanel must run first because every other method uses the checkbox fields.
 * arm and destroy attach and detach this editor as the one action listener shared by all boxes.
 */
package axs.gui.bean.editors.button;

import axs.db.types.FilteringBehavior;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class IdentifierFilteringBehaviorEditor extends PanelToggleButtonEditor implements ActionListener {

    /**
     * This is the master switch. Its state gates the other five boxes in setEnabled, and its
     * action command "enabled" lets actionPerformed tell it apart from them.
     */
    private JCheckBox enabledCheck;
    private JCheckBox acceptInternalUserCheck;
    private JCheckBox acceptExternalUserCheck;
    private JCheckBox acceptVehicleCheck;
    private JCheckBox acceptVisitorCheck;
    private JCheckBox discardRejectedSwipeCheck;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue() {
        // A new object is built on each call, so edits are never written into the instance that
        // was passed to setValue.
        FilteringBehavior value = new FilteringBehavior();
        value.setSwipeFilterEnabled(enabledCheck.isSelected());
        value.setAcceptInternalUser(acceptInternalUserCheck.isSelected());
        value.setAcceptExternalUser(acceptExternalUserCheck.isSelected());
        value.setAcceptVehicle(acceptVehicleCheck.isSelected());
        value.setAcceptVisitor(acceptVisitorCheck.isSelected());
        value.setDiscardRejectedSwipe(discardRejectedSwipeCheck.isSelected());
        
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(Object value) {
        // The cast is unchecked: null throws NullPointerException at the first getter, and any
        // other type throws ClassCastException.
        FilteringBehavior behavior = (FilteringBehavior) value;
        enabledCheck.setSelected(behavior.isSwipeFilterEnabled());
        acceptInternalUserCheck.setSelected(behavior.isAcceptInternalUser());
        acceptExternalUserCheck.setSelected(behavior.isAcceptExternalUser());
        acceptVehicleCheck.setSelected(behavior.isAcceptVehicle());
        acceptVisitorCheck.setSelected(behavior.isAcceptVisitor());
        discardRejectedSwipeCheck.setSelected(behavior.isDiscardRejectedSwipe());
        // Enabling is applied again after loading because the master box may have changed, and
        // that decides which flags can be edited.
        setEnabled(isReadOnly() == false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Only a click on the master box applies the enabling rule again. For example, unticking
        // it greys out all five flags but keeps their ticks. Every click still marks the property
        // as changed.
        if (enabledCheck.getActionCommand().equals(event.getActionCommand())) {
            setEnabled(isReadOnly() == false);
        }
        
        setPropertyChanged(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        
        setEnabled(readOnly == false);
        
        // Listeners are armed only when editing becomes possible. Switching to read-only disables
        // the boxes but leaves the listeners attached.
        if (readOnly == false) {
            arm();
        }
        
        super.setReadOnly(readOnly);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(boolean enabled) {
        
        enabledCheck.setEnabled(enabled);
        // Worked case: enabled=true with the master unticked enables the master and disables all
        // five flags. enabled=false disables all six, whatever is ticked.
        boolean selected = enabledCheck.isSelected();
        acceptInternalUserCheck.setEnabled(enabled && selected);
        acceptExternalUserCheck.setEnabled(enabled && selected);
        acceptVehicleCheck.setEnabled(enabled && selected);
        acceptVisitorCheck.setEnabled(enabled && selected);
        discardRejectedSwipeCheck.setEnabled(enabled && selected);
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void arm() {
        // The guard prevents duplicate registration when arm runs again, for example on each
        // setReadOnly(false).
        if (isArmed() == false) {
            enabledCheck.addActionListener(this);
            acceptInternalUserCheck.addActionListener(this);
            acceptExternalUserCheck.addActionListener(this);
            acceptVehicleCheck.addActionListener(this);
            acceptVisitorCheck.addActionListener(this);
            discardRejectedSwipeCheck.addActionListener(this);
        }
        
        super.arm();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroy() {
        // The listener is detached only if arm registered it, and super.destroy runs in every
        // case.
        if (isArmed() == true) {
            enabledCheck.removeActionListener(this);
            acceptInternalUserCheck.removeActionListener(this);
            acceptExternalUserCheck.removeActionListener(this);
            acceptVehicleCheck.removeActionListener(this);
            acceptVisitorCheck.removeActionListener(this);
            discardRejectedSwipeCheck.removeActionListener(this);
        }
        
        super.destroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createTogglePanel() {
        
        super.createTogglePanel();
        
        // Each box gets its own action command, but actionPerformed compares only "enabled".
        enabledCheck = createCheckBox("enabled");
        acceptInternalUserCheck = createCheckBox("internalUser");
        acceptExternalUserCheck = createCheckBox("externalUser");
        acceptVehicleCheck = createCheckBox("vehicle");
        acceptVisitorCheck = createCheckBox("visitor");
        discardRejectedSwipeCheck = createCheckBox("rejectSwipe");
        
        // The same resource keys are resolved through ResourceManager again in print.
        add("FD.filteringBehavior.enabled", enabledCheck);
        add("FD.filteringBehavior.acceptInternalUser", acceptInternalUserCheck);
        add("FD.filteringBehavior.acceptExternalUser", acceptExternalUserCheck);
        add("FD.filteringBehavior.acceptVehicle", acceptVehicleCheck);
        add("FD.filteringBehavior.acceptVisitor", acceptVisitorCheck);
        add("FD.filteringBehavior.discardRejectedSwipe", discardRejectedSwipeCheck);
    }
    
    private JCheckBox createCheckBox(String actionCommand) {
        JCheckBox result = new AxsCheckBox();
        result.setActionCommand(actionCommand);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Lines are printed in a different order from the panel, with the master switch last. The
        // same unchecked cast as in setValue applies.
        FilteringBehavior behavior = (FilteringBehavior) value;
        StringBuffer result = new StringBuffer();
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.acceptExternalUser"), behavior.isAcceptExternalUser());
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.acceptInternalUser"), behavior.isAcceptInternalUser());
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.acceptVehicle"), behavior.isAcceptVehicle());
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.acceptVisitor"), behavior.isAcceptVisitor());
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.discardRejectedSwipe"), behavior.isDiscardRejectedSwipe());
        PrintUtils.add(result, ResourceManager.getString("FD.filteringBehavior.enabled"), behavior.isSwipeFilterEnabled());
        
        // The last appended character is removed and the text is trimmed before it is returned.
        PrintUtils.removeLastChar(result);
        return result.toString().trim();	

    }

}

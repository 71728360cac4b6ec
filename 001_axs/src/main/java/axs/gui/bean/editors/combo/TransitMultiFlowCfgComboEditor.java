/*
 * Picks a configuration for a transit multi-flow, and its list depends on the flow type held by
 * the sibling flowType editor. build attaches a listener to that editor's value and syncs once.
 * Each flow type change goes through flowTypeChanged, which stores the type, shows or hides this
 * editor, reloads the entries through getCollection with a tag chosen from the type, and clears
 * the selection. setValue re-syncs to the bean's own flow type before selecting the id, and
 * destroy detaches the listener.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.WrapperUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.TransitMultiFlowBean;
import axs.wsm.data.query.ConfigurationFilter;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;

public class TransitMultiFlowCfgComboEditor extends BeanComboEditor {

    /**
     * Starts at 2, so before any sync getCollection filters by the EXPORT_CFG tag, and a first
     * flow type of 2 triggers no reload.
     */
    private int currentFlowType = 2;
    
    private final PropertyChangeListener flowTypeListener =
        new TransitMultiFlowCfgComboEditorClosure(this);

    @Override
	protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArray(getCollection());
    }

    @Override
	protected short getComboBeanType() {
        return 80;
    }
    
    @Override
	protected Collection getCollection() throws RemoteException {
        final ConfigurationFilter filter = new ConfigurationFilter();
        // Type 1 tags the filter SAP_TASK_CFG and type 2 tags it EXPORT_CFG; any other type leaves
        // the filter without a tag.
        switch (currentFlowType) {
            case 1:
                filter.setTag("SAP_TASK_CFG");
                break;
            case 2:
                filter.setTag("EXPORT_CFG");
                break;
            default:
                // do nothing                
        }
        return ServiceManager.instance().readDescriptor(getComboBeanType(), filter);
    }

    protected int getPreferredWidth() {
        return 400;
    }

    @Override
	public void destroy() {
        final PropertyEditor editor = getEditor("flowType");
        if (editor != null) {
            // Removed before super.destroy, so later flowType changes no longer reach this editor.
            editor.removePropertyChangeListener(flowTypeListener, "value");
        }
        super.destroy();
    }

    @Override
	public void build() {
        super.build();

        final PropertyEditor editor = getEditor("flowType");
        if (editor != null) {
            editor.addPropertyChangeListener(flowTypeListener, "value");
            // Applies the flowType editor's current value at once, since a property change
            // listener only reports later changes.
            flowTypeChanged((Byte)editor.getValue());
        }
    }

    private void flowTypeChanged(Byte flowType) {
        if (flowType == null) { return; }
        // Compares after unboxing; an unchanged type returns early and keeps the current entries
        // and selection.
        if (currentFlowType == flowType) { return; }
        currentFlowType = flowType.byteValue();
        boolean visible = true;
        // Types 3 and 0 hide the editor, and getValue then returns null. For example, switching
        // from 2 to 0 hides it and reloads the entries with no tag.
        switch (currentFlowType) {
            case 3:
            case 0:
                visible = false;
                break;
            default:
                // field should be visible
        }
        setVisible(visible);
        // currentFlowType is stored first, so the reload through getCollection uses the new tag;
        // the old selection may not exist in the new list, so it is then cleared.
        refreshComboValues();
        combo.setSelectedItem(null);
    }
    
    @Override
	public void setValue(Object value) {
        if (getBean() != null) {
            // Syncing to the bean's flow type first makes the combo hold that type's list before
            // the id is looked up.
            flowTypeChanged(((TransitMultiFlowBean)getBean()).getFlowType());
        }
        boolean isSet = false;
        if (value != null) {
            int id = WrapperUtils.getInt((Integer)value);
            isSet = GuiUtils.selectId(combo, id, false);
        }
        if (!isSet) {
            // set property changed if editor is visible and id not found in combo
            if (isVisible()
                && !BeanUtils.isNew(getBean())) {
                // The warning happens only for a visible editor on a bean that is not new; a new
                // bean or a hidden editor accepts the missing id silently.
                GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
                if (!isReadOnly()) {
                    setPropertyChanged(true);
                }
            }
        }
        // The enabled state is re-derived from the read-only flag on every setValue.
        setEnabled(!isReadOnly());
    }
    
    @Override
	public Object getValue() {
        // A hidden editor reports null, so flow types 0 and 3 yield no configuration id.
        if (!isVisible()) {
            return null;
        }
        return super.getValue();
    }

    /**
     * Package-visible static bridge that forwards to the private flowTypeChanged.
     */
    static void access$000(TransitMultiFlowCfgComboEditor editor, Byte flowType) {
        editor.flowTypeChanged(flowType);
    }
    
}

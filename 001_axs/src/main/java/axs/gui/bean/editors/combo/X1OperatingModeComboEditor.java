/*
 * Lets the user pick one of four card/code/PIN operating modes and keeps the pinRequest field of
 * three reader-settings editors visible only for PIN modes, as decided by
 * LegacyDeviceBean.isPinMode. Visibility is reapplied when a value is set and whenever the
 * property-changed flag is set. Validation rejects mode 1 when access control tables are not sent,
 * checking a sibling checkbox editor for most beans or reading the parent device over the service
 * for bean type 216.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.BaseIdItem;
import axs.object.beans.LegacyDeviceBean;
import axs.wsm.beans.ExtXioBean;
import axs.wsm.beans.ExtXioTerminalBean;
import axs.wsm.descriptor.ControllableDescriptor;

import java.rmi.RemoteException;
import java.util.Arrays;

public class X1OperatingModeComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        final Object[] os = {
            new IdItem(2, ResourceManager.getString("LegacyDevice.operatingModeCardOnly")),
            new IdItem(5, ResourceManager.getString("LegacyDevice.operatingModeCardOrCode")),
            new IdItem(1, ResourceManager.getString("LegacyDevice.operatingModeCardAndPin")),
            new IdItem(6, ResourceManager.getString("LegacyDevice.operatingModeCardOrCodeAndPin"))
        };
        // Sorted by IdItem's natural ordering, so the display order does not depend on the literal
        // order above.
        Arrays.sort(os);
        return os;
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }

    @Override
    public void setValue(Object value) {

        // Only a value found in the combo updates PIN visibility and returns early; a null value
        // or an unknown id falls through to notFoundStrategy, and the visibility is left as it
        // was.
        if (value != null) {
            final int intValue = ((Number) value).intValue();
            if (GuiUtils.selectId(combo, intValue, true)) {
                setVisiblePinAttribute(LegacyDeviceBean.isPinMode(intValue));
                return;
            }
        }

        notFoundStrategy(value);
    }

    @Override
    public boolean checkValidity() throws FormException {

        // The PIN check runs only if the parent's validation passed; if it fails, the parent's
        // false result is returned unchanged.
        final boolean checkValidity = super.checkValidity();

        if (checkValidity && isMissingPinData()) {

            // Bean type 216 gets its own message wording; in either case the dialog is shown and
            // validation returns false.
            AxsDialogs.infoDialog(ResourceManager.getString(getBeanType() == 216 ?
                                  "Dialog.info.operatingModeCardAndPin.withXioTerm" :
                                  "Dialog.info.operatingModeCardAndPin"));

            return false;
        }

        return checkValidity;
    }

    private boolean isMissingPinData() {

        // Only mode 1 can be missing PIN data; every other mode returns false.
        if (getSelectedId() == 1) {

            if (getBeanType() == 216) {
                return checkXioParamSendAccessControlTables();

            } else {
                // Relies on a CheckBoxEditor registered under sendAccessControlTables, and data
                // counts as missing when that box is unchecked.
                return !((CheckBoxEditor)getEditor("sendAccessControlTables")).isSelected();
            }
        }

        return false;
    }

    private boolean checkXioParamSendAccessControlTables() {

        final ExtXioTerminalBean bean = (ExtXioTerminalBean) getBean();

        try {
            // Two remote reads: the type 215 descriptor of the bean's parent, then the type 214
            // bean under that descriptor's parent.
            final ControllableDescriptor descriptor = (ControllableDescriptor) ServiceManager.instance().getDescriptor(
                (short) 215, bean.getParentId());

            final ExtXioBean extXioBean = (ExtXioBean) ServiceManager.instance().readBean(descriptor.getParentId(), (short) 214);
            return !extXioBean.isSendAccessControlTables();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
            // A remote failure is logged and counted as missing data, so validation fails instead
            // of passing on an unknown state.
            return true;
        }
    }

    private void setVisiblePinAttribute(boolean visible) {
        // Applied to each of the three reader editors in turn; a missing one does not stop the
        // others.
        setVisibleReaderPinAttribute("primaryReaderSettings", visible);
        setVisibleReaderPinAttribute("secondaryReaderSettings", visible);
        setVisibleReaderPinAttribute("externalReaderSettings", visible);
    }

    private void setVisibleReaderPinAttribute(String readerName, boolean visible) {

        final PropertyEditor editor = getEditor(readerName);
        // An absent reader editor is logged and skipped instead of throwing.
        if (editor == null) {
            GuiLogger.error(X1OperatingModeComboEditor.class, "set.visible: unable to find " + readerName + " editor");
            return;
        }

        editor.setVisible("pinRequest", visible);
    }

    @Override
    public void setPropertyChanged(boolean changed) {

        // Runs after the parent records the change, then reapplies PIN visibility for whatever
        // item is currently selected.
        super.setPropertyChanged(changed);
        final BaseIdItem selectedItem = (BaseIdItem) combo.getSelectedItem();

        // With no selection the error is logged and visibility is left unchanged.
        if (selectedItem == null) {
            GuiLogger.error(X1OperatingModeComboEditor.class, "setPropertyChanged(" + changed + "): unable to get item.");
            return;
        }
        setVisiblePinAttribute(LegacyDeviceBean.isPinMode(selectedItem.getId()));
    }
}

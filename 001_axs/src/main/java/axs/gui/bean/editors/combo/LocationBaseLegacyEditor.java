package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.components.varied.LocationBaseLegacyPanel;
import axs.wsm.beans.ExtLegacyDeviceBean;
import axs.wsm.beans.ExtTerminalBean;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

public class LocationBaseLegacyEditor extends TextFieldEditor {

    private JButton button;
    private LocationBaseLegacyPanel panel;
    private ActionListener jumpListener;
    private ExtTerminalBean bean;

    public void build() {
        super.build();
        ExtLegacyDeviceBean bean = (ExtLegacyDeviceBean) getBean();
        panel = buildLocationTerminalPanel();
        panel.setTerminalLocationBean(bean);
    }

    protected LocationBaseLegacyPanel buildLocationTerminalPanel(){
        return new LocationBaseLegacyPanel(this);
    }

    public void destroy() {
        if (panel != null) {
            panel.destroy();
        }
        super.destroy();
    }

    /**
     * Gets the GUI component used to edit this property.
     *
     * @return The component used to edit this property.
     */
    public JComponent getComponentEditor() {
        return panel;
    }

    /**
     * This will activate the jump button if it is not in readonly mode.
     *
     * <p/>
     * {@inheritDoc}
     */
    public void setReadOnly(boolean readOnly) {
        setEnabled(!readOnly);
        if (!isReadOnly()) {
            arm();
        }
    }

    public void setEnabled(boolean enabled) {
        panel.setEnabled(enabled);
       super.setEnabled(enabled);
    }

    /**
     * Gets the value of the underlying text field as a String.
     *
     * @return The value of the property.
     */
    public Object getValue() {
        return panel.getLocationName().getText();
    }

    /**
     * Updated the property with the value sent as a parameter.
     *
     * <p/>
     * {@inheritDoc}
     */
    public void setValue(Object value) {
        if (value != null){
            panel.setLocationName(value.toString());
        }
    }

}

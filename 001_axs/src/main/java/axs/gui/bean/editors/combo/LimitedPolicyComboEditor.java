package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ProfileBean;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class LimitedPolicyComboEditor extends PropertyEditor implements ActionListener {


    private Object currentSelection;
    private JComboBox combo;
    private JPanel panel;
    private IdItem[] items = {
            new IdItem(0, ResourceManager.getString("Profile.normal")),
            new IdItem(1, ResourceManager.getString("Profile.onlyWeb"))
            };

    public void build() {
        super.build();

        combo = new AxsComboBox(items);
        combo.setPreferredSize(new Dimension(300, 25));
        combo.setRenderer(new IdItemComboRenderer());

        panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panel.add(combo);

        combo.addItemListener(new LimitedPolicyComboEditorClosure(this));
    }

    /**
     * Selects the item at the index given by the value, or the first item if the value is null.
     * <p/>
     * {@inheritDoc}
     */
    public void setValue(Object value) {
        if (value != null) {
            combo.setSelectedIndex(((Integer) value).intValue());
        } else {
            combo.setSelectedIndex(0);
        }
    }

    /**
     * Gets the selected value from the combo, in this case the limited policy value.
     *
     * @return An Integer representing the limited policy value for the profile.
     */
    public Object getValue() {
        IdItem item = (IdItem) combo.getSelectedItem();
        return new Integer(item.getId());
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
     * Checks for write permissions on the profile before enabling the editor and
     * then lets the superclass decide what should be enabled.
     *
     * <p/>
     * {@inheritDoc}
     */
    public void setReadOnly(boolean readOnly) {
        ProfileBean bean = (ProfileBean) getBean();
        if (!bean.isEditable()) {
            readOnly = true;
            combo.setEnabled(false);
        }

        super.setReadOnly(readOnly);
    }

    public void setEnabled(boolean enabled) {
        combo.setEnabled(enabled);
    }


    public void actionPerformed(ActionEvent e) {

    }

    /**
     * Get the resource manager string that corresponds to the value.
     *
     * @param bean      The BeanObject that contains the value for the property.
     * @param value     The value of the property to be printed.
     *
     * @return          A String object that contains the value to be printed for the property.
     */
    public String print(ExtCoreBean bean, Object value){
        Integer id = (Integer) value;
        String name = items[id.intValue()].getName();
        return name;
    }

    static Object access$000(LimitedPolicyComboEditor editor) {
        return editor.currentSelection;
    }

    static Object access$002(LimitedPolicyComboEditor editor, Object currentSelection) {
        editor.currentSelection = currentSelection;
        return currentSelection;
    }

    static ExtCoreBean access$100(LimitedPolicyComboEditor editor) {
        return editor.getBean();
    }
}

/*
 * Base editor that shows a value as text in a CopyLabel; subclasses format the value and set it
 * through getLabel or super.setValue.
 */
package axs.gui.bean.editors.label;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.CopyLabel;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JTextField;


public class LabelEditor extends PropertyEditor {

    private JTextField label;




    @Override
    public void build() {
        super.build();

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;

        label = new CopyLabel();
    }

    @Override
    public JComponent getComponentEditor() {
        return label;
    }

    @Override
    public Object getValue() {
        return label.getText();
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the previous text in place.
        if (value == null) return;
        label.setText(value.toString());
    }

    public JTextField getLabel() {
        return label;
    }

    @Override
    public void setReadOnly(boolean readonly) {
        setEnabled(!readonly);
        if (!readonly) arm();
        super.setReadOnly(readonly);
    }


}

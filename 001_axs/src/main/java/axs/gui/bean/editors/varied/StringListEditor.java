/*
 * Edits a string array with a ListTextSwapPanel. The north button moves the typed text into the
 * list, and the south button removes the selected entry. build creates the panel. arm connects
 * this editor to both buttons only when it is not yet armed, and destroy disconnects them only
 * when it is armed, so the listeners are never added twice. Each successful add or remove marks
 * the property as changed. getValue copies the list entries into a new array, and setValue
 * replaces both the list and the text.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.ListTextSwapPanel;
import axs.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

public class StringListEditor extends PropertyEditor implements ActionListener {

    protected ListTextSwapPanel panel;

    @Override
    public void build() {
        super.build();
        this.panel = new ListTextSwapPanel();
    }

    @Override
    public void arm() {
        if (!isArmed()) {
            this.getPanel().getNorthButton().addActionListener(this);
            this.getPanel().getSouthButton().addActionListener(this);
        }
        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            this.getPanel().getNorthButton().removeActionListener(this);
            this.getPanel().getSouthButton().removeActionListener(this);
        }
        super.destroy();
    }


	@Override
    public void setReadOnly(boolean readOnly) {
        // Leaving read-only mode also arms the editor, so the buttons are connected before they
        // can be pressed. Entering read-only mode only disables the panel.
        this.setEnabled(!readOnly);
        if (!readOnly)
            this.arm();
        super.setReadOnly(readOnly);
    }

    @Override
    public void setEnabled(boolean enabled) {
    	this.getPanel().setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public JComponent getComponentEditor() {
        return this.getPanel();
    }


	@Override
	public void actionPerformed(ActionEvent ev) {
		Object comp = ev.getSource();
        if(comp.equals(getPanel().getNorthButton())) {
                // Empty text is ignored, so blank entries never reach the list and no change is
                // flagged.
                if (!StringUtils.isEmptyString(getPanel().getText())) {
                    this.getPanel().addToList(getPanel().getText());
                    this.getPanel().clearText();
                    this.setPropertyChanged(true);
                    }
            }
            else if(comp.equals(getPanel().getSouthButton())) {
                    // If nothing is selected, the click does nothing and the property stays
                    // unchanged.
                    if(this.getPanel().getSelectedListValue()!=null) {
                            this.getPanel().removeSelectedFromList();
                            this.setPropertyChanged(true);
                    }
                }

	}

    @Override
    public Object getValue() {
        // For example, a list holding a and b gives a new String[]{"a", "b"}; an empty list gives
        // a zero-length array.
        int length = getPanel().getListElements().length;
        String[] listValue = new String[length];
        for(int i = 0; i < length; i++) {
        	listValue[i] = getPanel().getListElements()[i].toString();
        }
        return listValue;
    }

    @Override
    public void setValue(Object value) {
        // The list and the text are cleared before filling, so a null value leaves an empty
        // editor.
        getPanel().clearList();
        getPanel().clearText();
        if (value != null) {
            String[] listValue = (String[])value;
            for (int i = 0; i < listValue.length; i++)
            	getPanel().addToList(listValue[i]);
        }
    }

    protected final ListTextSwapPanel getPanel() {
        return this.panel;
    }
}

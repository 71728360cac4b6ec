/*
 * A checkbox editor that asks to show the "port" property only while the box is cleared, and
 * checks this again after each value load and each change.
 */
package axs.gui.bean.editors.button;

public class HttpEnable extends CheckBoxEditor {

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        setVisible("port", isSelected() == false);
    }

    @Override
    public void setPropertyChanged(boolean changed) {
        super.setPropertyChanged(changed);
        setVisible("port", isSelected() == false);
    }

}

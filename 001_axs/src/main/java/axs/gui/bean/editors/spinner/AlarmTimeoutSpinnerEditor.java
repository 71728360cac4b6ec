/*
 * Spinner editor for an alarm timeout from 0 to 999, shown only when the parent type of the bean
 * passes BaseBeanMetaData.isIOX. Whenever setValue leaves a value above 0, the sibling editor
 * named "IO.alarmDelay" is reset to 0.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.managers.BeanManager;
import axs.object.beans.BaseBeanMetaData;
import axs.wsm.beans.ExtAxsBean;

public class AlarmTimeoutSpinnerEditor extends SpinnerEditor {

    @Override
    public int getMinValue() {
        return 0;
    }

    @Override
    public int getMaxValue() {
        return 999;
    }

    @Override
    public void build() {
        super.build();
        // Re-applies the current visibility so the IOX check runs once the editor is built.
        setVisible(isVisible());
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // A request to hide always holds, but a request to show is turned off for non-IOX
            // parents.
            visible = BaseBeanMetaData.isIOX(BeanManager.getParentType((ExtAxsBean) getBean()));
        }
        super.setVisible(visible);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // Reads back through getValue so the check uses what the spinner actually holds after
        // super.setValue.
        int val = ((Integer) getValue()).intValue();
        if (val > getMinValue()) {
            SpinnerEditor ed = (SpinnerEditor) getEditor("IO.alarmDelay");
            if (ed != null) {
                ed.setValue(new Integer(0));
            }
        }
    }

}

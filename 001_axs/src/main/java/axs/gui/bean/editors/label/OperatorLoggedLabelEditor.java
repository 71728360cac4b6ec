/*
 * Shows the logged operator, or "none" when the value is null or empty. The editor registers
 * itself as a status listener in build and unregisters in destroy, and each status change re-reads
 * the value through refreshValue.
 */
package axs.gui.bean.editors.label;

import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.managers.ResourceManager;
import axs.util.StringUtils;

import java.awt.Dimension;


public class OperatorLoggedLabelEditor extends LabelEditor implements StatusChangeListener {

    public OperatorLoggedLabelEditor() {
        super();
    }

    @Override
    public void build() {
        super.build();
        // Pairs with unregister in destroy; an editor that is built but never destroyed stays
        // registered.
        register(this);
    }

    @Override
    public void setValue(Object value) {
        if (value == null || StringUtils.isEmptyString(value.toString()))
            value = ResourceManager.getString("none");

        getLabel().setText(value.toString());
        // Keeps the computed width but fixes the height at 25.
        getLabel().setPreferredSize(new Dimension(getLabel().getPreferredSize().width, 25));
    }

    @Override
    public void statusChanged(StatusChangeEvent evt) {
        refreshValue();
    }

    @Override
    public void destroy() {
        unregister(this);
        super.destroy();
    }

}

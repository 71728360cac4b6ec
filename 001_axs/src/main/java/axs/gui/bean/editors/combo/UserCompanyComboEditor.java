/*
 * Combo editor for company descriptors of bean type 11, sorted by description or by the default
 * order depending on the plant settings. It also attaches an action listener once the combo has
 * been built.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class UserCompanyComboEditor extends WithDescriptionOrderBeanComboEditor {

    @Override
    public void build() {
        super.build();
        // Must run after super.build(), which is where the combo this listener is attached to gets
        // set up.
        combo.addActionListener(new UserCompanyComboEditorClosure(this));
    }

    @Override
    protected short getComboBeanType() {
        return 11;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        // Both branches return a sorted array with no extra none or any entry; only the ordering
        // differs.
        return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc(getCollection()) : GuiUtils.toSortedArray(getCollection());
    }

    /**
     * Static passthrough to the editor's getEditor lookup by property name; access$100 performs
     * exactly the same lookup.
     */
    static PropertyEditor access$000(UserCompanyComboEditor editor, String name) {
        return editor.getEditor(name);
    }

    static PropertyEditor access$100(UserCompanyComboEditor editor, String name) {
        return editor.getEditor(name);
    }
}

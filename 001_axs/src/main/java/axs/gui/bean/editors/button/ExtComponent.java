package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import javax.swing.JComponent;

/**
 * A sub-editor of a ComposedObjectEditor: the editor, its component, its label and
 * the getter that reads its part from the composed value.
 */
class ExtComponent {
    final PropertyEditor editor;
    final JComponent component;
    final String rawLabel;
    final String label;
    private final ComposedObjectEditor owner;
    private final String getter;

    ExtComponent(ComposedObjectEditor owner, PropertyEditor editor, String rawLabel, String getter) {
        this.owner = owner;
        this.editor = editor;
        this.component = editor.getComponentEditor();
        this.rawLabel = rawLabel;
        this.label = ResourceManager.getString(rawLabel);
        this.getter = getter;
    }

    boolean isPropertyChanged() {
        return editor.isPropertyChanged();
    }

    /**
     * Prints the part of the composed value read through the getter, or the value of the editor without getter.
     */
    String print(ExtCoreBean bean) {
        Object value = editor.getValue();
        if (getter != null) {
            try {
                value = ComposedObjectEditor.access$000(owner.getValue(), getter);
            } catch (Exception e) {
                GuiLogger.printEx(e);
            }
        }
        return editor.print(bean, value);
    }

    @Override
    public String toString() {
        return "ExtComponent[label=" + label + ",name=" + print(null) + "]]]";
    }
}

/*
 * Builds one editor out of several child property editors, each stored in `list` as an
 * `ExtComponent` together with its label key and getter name. Subclasses register children through
 * `add` inside `addEditors`, and `addEditorsOnce` runs that at most once, either when the toggle
 * panel is first built or when printing. Lifecycle calls such as `onGet`, `onSet`, `arm`,
 * `destroy`, enabling, validity and change flags fan out to every child in registration order. The
 * toggle panel lays the children out as label and component pairs, one pair per row.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class ComposedObjectEditor extends ToggleButtonEditor {
    
    protected final LinkedList list = new LinkedList();
    private boolean inited = false;
    private JPanel panel;

    protected final void add(PropertyEditor editor, 
            String rawLabel, String getter) {

        // A null editor or null label is ignored without any message, so that child is never
        // added.
        if (editor == null || rawLabel == null) {
            return;
        }

        try {
            // A child that has no component yet inherits this editor's property and viewer and is
            // built here. An editor that has already been built is kept as it is.
            if (editor.getComponentEditor() == null) {
                editor.setProperty(getProperty());
                editor.setViewer(getViewer());
                editor.build();
            }
            list.add(new ExtComponent(this, editor, rawLabel, getter));

        } catch (Throwable t) {
            AxsDialogs.errorDialog("Dialog.error.unableToLoadObject", t);
        }
    }

    @Override
    public final JComponent getTogglePanel() {
        // The panel is built on the first call and then reused, so children added later never
        // appear in it.
        if (panel == null) {
            createTogglePanel();
        }
        return panel;
    }

    private void createTogglePanel() {
        // Children must be registered before layout, or the panel would be empty.
        addEditorsOnce();

        panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.insets.top = 1;
        c.insets.left = 0;
        c.insets.bottom = 0;
        c.insets.right = 5;

        // Each child gets its own row, with the label at column 0 and the component at column 1.
        // For example, the third child is placed at `gridy` 2.
        int row = 0;
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            c.gridy = row++;
            c.gridx = 0;
            panel.add(AxsPropertyUtils.newPropertyLabel(ee.rawLabel), c);
            c.gridx = 1;
            panel.add(ee.component, c);
        }
    }

    @Override
    public abstract Object getValue();

    @Override
    public abstract void setValue(Object value);

    protected abstract void addEditors();

    protected void onAddListener(Component component) {
    }

    protected void onRemoveListener(Component component) {
    }

    /**
     * `inited` is set before `addEditors` runs, so a nested call made from inside `addEditors`
     * does not register the children a second time.
     */
    protected void addEditorsOnce() {
        if (!inited) {
            inited = true;
            addEditors();
        }
    }

    @Override
    public final void onGet() {
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent extComp = (ExtComponent)it.next();
            extComp.editor.onGet();
        }
    }

    @Override
    public final void onSet() {
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent extComp = (ExtComponent)it.next();
            extComp.editor.onSet();
        }
    }

    @Override
    public final void arm() {
        // Children are armed only while `isArmed()` is still false. This check happens before
        // `super.arm()` runs, so repeat calls skip the children.
        if (!isArmed()) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                ExtComponent ee = (ExtComponent) it.next();
                ee.editor.arm();
            }
        }
        super.arm();
    }

    @Override
    public final void destroy() {
        // Children are destroyed only if this editor is currently armed.
        if (isArmed()) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                ExtComponent ee = (ExtComponent) it.next();
                ee.editor.destroy();
            }
        }
        super.destroy();
    }

    @Override
    public final void setReadOnly(boolean readOnly) {
        // Making the editor writable also enables and arms the children before the base class
        // records the new state.
        setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    @Override
    public final void setEnabled(boolean value) {
        // Only the child components are toggled here; the base `setEnabled` is never called.
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            ee.component.setEnabled(value);
        }
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Children are registered even if the panel was never built. The value is then pushed into
        // them through `setValue` before each child prints its own part.
        addEditorsOnce();

        setValue(value);
        StringBuffer buf = new StringBuffer();
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            PrintUtils.add(buf, ee.label, ee.print(bean));
        }

        // The last character, the trailing separator, is removed only when at least one entry was
        // appended.
        if (list.size() > 0) {
            PrintUtils.removeLastChar(buf);
        }

        return buf.toString().trim();
    }

    @Override
    public final boolean isPropertyChanged() {
        // The editor counts as changed if it is changed itself or if any child is. The first child
        // that reports a change ends the check.
        if (super.isPropertyChanged()) {
            return true;
        }

        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            if (ee.isPropertyChanged()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setPropertyChanged(boolean propertyChanged) {
        super.setPropertyChanged(propertyChanged);
        // Only clearing the flag reaches the children; setting it to true affects this editor
        // alone.
        if (!propertyChanged) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                ExtComponent ee = (ExtComponent) it.next();
                ee.editor.setPropertyChanged(false);
            }
        }
    }

    @Override
    public void setInternalChange(boolean internalChange) {
        // Unlike the changed flag, the internal-change flag is passed to the children for both
        // true and false.
        super.setInternalChange(internalChange);
        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            ee.editor.setInternalChange(internalChange);
        }
    }

    @Override
    public boolean checkValidity() throws FormException {
        // Validation stops at the first failure, checking this editor first and then each child in
        // order.
        if (!super.checkValidity()) {
            return false;
        }

        for (Iterator it = list.iterator(); it.hasNext();) {
            ExtComponent ee = (ExtComponent) it.next();
            if (!ee.editor.checkValidity()) {
                return false;
            }
        }

        return true;
    }

    private static final Class[] VOID = new Class[0];

    /**
     * Calls the public no-argument method `name` on the runtime class of `obj`. Reflection errors,
     * and exceptions thrown by the method itself, reach the caller unchanged.
     */
    private static Object invoke(Object obj, String name) 
            throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        return obj.getClass().getMethod(name, VOID).invoke(obj, null);
    }

    /**
     * A package-visible static entry point that forwards to the private `invoke`.
     */
    static Object access$000(Object obj, String name)
            throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        return invoke(obj, name);
    }
}

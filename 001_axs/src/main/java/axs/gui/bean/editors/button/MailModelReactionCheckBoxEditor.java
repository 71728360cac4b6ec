/*
 * A Swing check-box property editor that stores its value as a Boolean. build creates the
 * JCheckBox, attaches a separate selection listener and applies the constructor's initial state.
 * arm then adds this editor as a second item listener, so later toggles set the property-changed
 * flag, and destroy removes both listeners. print shows a Boolean as a localized yes or no, and
 * static accessors let other classes read or write currentSelection and look up sibling editors by
 * name.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class MailModelReactionCheckBoxEditor extends PropertyEditor implements ItemListener {
    
    /**
     * Applied at the end of build; the no-argument constructor passes false.
     */
    private final boolean initialSelected;
    protected JCheckBox check;
    private ItemListener selectionChangeListener;
    private Object currentSelection;
    
    /**
     * Creates an instance of the editor.
     */
    public MailModelReactionCheckBoxEditor() {
        this(false);
    }
    
    /**
     * Creates an instance of the editor.
     *
     * @param initialSelected <CODE>true</CODE> if the check box has to be selected
     * when built, <CODE>false</CODE> otherwise.
     */
    public MailModelReactionCheckBoxEditor(boolean initialSelected) {
        this.initialSelected = initialSelected;
    }
    
    
    @Override
    public void build() {
        super.build();
        check = new JCheckBox();
        check.setOpaque(false);
        // Keeps the check box's natural width but fixes its height at 25 pixels.
        check.setPreferredSize(new Dimension(check.getPreferredSize().width, 25));
        check.setBorder(BorderFactory.createEmptyBorder());
        check.setVisible(true);
        selectionChangeListener = new MailModelReactionCheckBoxEditorClosure(this);
        // The selection listener is attached before the initial state is set, so an initial true
        // fires an ItemEvent to it; this editor is not yet listening, so that does not mark the
        // property changed.
        check.addItemListener(selectionChangeListener);
        check.setSelected(initialSelected);
    }
    
    @Override
    public void destroy() {
        // Mirrors the guard in arm: this editor was added as a listener only if arming happened.
        if (isArmed()) {
            check.removeItemListener(this);
        }
        check.removeItemListener(selectionChangeListener);
        super.destroy();
    }
    
    @Override
    public void arm() {
        // The guard prevents double registration when arm runs more than once, for example on each
        // setReadOnly(false).
        if (!isArmed()) {
            check.addItemListener(this);
        }
        super.arm();
    }
    
    @Override
    public void setReadOnly(boolean readOnly) {
        // Read-only disables the check box, while making it editable also arms it before the
        // superclass records the flag.
        setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }
    
    @Override
    public JComponent getComponentEditor() {
        return check;
    }
    
    @Override
    public Object getValue() {
        return check.isSelected();
    }
    
    @Override
    public void setValue(Object value) {
        // The value must be a Boolean; null fails on unboxing. Once armed, this programmatic
        // change also reaches itemStateChanged.
        check.setSelected((Boolean)value);
    }
    
    /**
     * Overwritten to set the property changed flag.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // Fires for any selection change after arm, whether it comes from the user or from
        // setValue or setSelected.
        setPropertyChanged(true);
    }
    
    public JCheckBox getCheckbox() {
        return check;
    }
    
    public void setEnabled(boolean enabled) {
        // Needs check, so build must have run first.
        check.setEnabled(enabled);
    }

    public void setSelected(boolean selected) {
        check.setSelected(selected);
    }

    public boolean isSelected() {
        return check.isSelected();
    }
    
    @Override
    public String print(ExtCoreBean bean, Object value) {
        // For example, Boolean.TRUE prints the resource "yes", while non-Boolean values use the
        // superclass output.
        if (value instanceof Boolean) {
            return ResourceManager.getString(((Boolean)value)? "yes": "no");
        }
        return super.print(bean, value);
    }
    
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // If called within the super, check still null 
        if (check!=null) {
            check.setVisible(visible);
        }
    }

    static Object access$000(MailModelReactionCheckBoxEditor editor) {
        return editor.currentSelection;
    }

    /**
     * Returns the assigned value so the write can be used inside an expression.
     */
    static Object access$002(MailModelReactionCheckBoxEditor editor, Object currentSelection) {
        editor.currentSelection = currentSelection;
        return currentSelection;
    }

    /**
     * This and the five following accessors all delegate to getEditor with the given name.
     */
    static PropertyEditor access$100(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$200(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$300(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$400(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$500(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$600(MailModelReactionCheckBoxEditor editor, String s) {
        return editor.getEditor(s);
    }
    
}

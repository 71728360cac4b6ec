/*
 * Edits a boolean property with a single JCheckBox. build creates the box, registers a
 * CheckBoxEditorClosure as a permanent item listener, applies the constructor's initial selection
 * and, for beans of type 32, may hide itself based on the field device's typology. The editor
 * listens for item changes itself only after arm has run, and from then on each change flags the
 * property as changed; destroy detaches both listeners. Values pass in and out as Boolean, and
 * print renders them as localized yes/no text.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class CheckBoxEditor extends PropertyEditor implements ItemListener {

    /**
     * Selection applied once in build, after the closure listener is attached; the no-argument
     * constructor uses false.
     */
    private final boolean initialSelected;
    protected JCheckBox check;
    private ItemListener selectionChangeListener;
    /**
     * Read and written only through the static access helpers at the bottom; nothing else in this
     * class touches it.
     */
    private Object currentSelection;

    public CheckBoxEditor() {
        this(false);
    }

    public CheckBoxEditor(boolean initialSelected) {
        this.initialSelected = initialSelected;
    }

    @Override
    public void build() {
        super.build();

        check = new JCheckBox();
        
        // Non-opaque, so the parent's background shows behind the box.
        check.setOpaque(false);
        
        // Keeps the look-and-feel's preferred width but fixes the height at 25 pixels.
        check.setPreferredSize(new Dimension(check.getPreferredSize().width, 25));
        check.setBorder(BorderFactory.createEmptyBorder());
        
        selectionChangeListener = new CheckBoxEditorClosure(this);
        check.addItemListener(selectionChangeListener);
        // Set after the closure is attached so it receives the initial ItemEvent, but before arm
        // adds this editor, so the starting value does not mark the property changed.
        check.setSelected(initialSelected);

        readerCheckBoxRefresh();
    }

    /**
     * Hides the editor when the property is antiManumission and the typology has
     * NO_ANTI_MANUMISSION, or when it is powerSupply and the typology has NO_POWER_SUPPLY; a
     * device lacking only power supply hides the powerSupply box and leaves antiManumission shown.
     */
    private void readerCheckBoxRefresh() {

        // only field devices
        if (getBeanType() != 32) {
            // Other bean types return here, before the cast to ExtFieldDeviceBean below.
            return;
        }

        try {

            ExtFieldDeviceBean fieldDevice = (ExtFieldDeviceBean) getBean();
            byte typology = fieldDevice.getTypology();

            if (Capability.is(typology, Capability.NO_ANTI_MANUMISSION)
                    || Capability.is(typology, Capability.NO_POWER_SUPPLY)) {

                String propertyName = getProperty().getName();
                
                if((propertyName.equals("antiManumission") && Capability.is(typology, Capability.NO_ANTI_MANUMISSION)) || 
                        (propertyName.equals("powerSupply") && Capability.is(typology, Capability.NO_POWER_SUPPLY))){
                    setVisible(false);
                }
            }

        } catch (Exception e) {
            // Any failure in the cast or the lookups leaves the editor visible.
            setVisible(true);
        }
    }

    @Override
    public void destroy() {
        // this is added as a listener only by arm, so it is removed only when armed; the closure
        // is always removed.
        if (isArmed()) {
            check.removeItemListener(this);
        }
        check.removeItemListener(selectionChangeListener);
        super.destroy();
    }

    @Override
    public void arm() {
        if (!isArmed()) {
            check.addItemListener(this);
        }
        super.arm();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Enabling comes first, and arm is called only when writable, so a read-only editor never
        // reacts to item changes.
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
        return Boolean.valueOf(check.isSelected());
    }

    @Override
    public void setValue(Object value) {
        // Unboxing throws NullPointerException for null, and the cast throws ClassCastException
        // for non-Boolean values.
        check.setSelected((Boolean) value);
    }

    @Override
    public void itemStateChanged(ItemEvent ee) {
        setPropertyChanged(true);
    }

    public JCheckBox getCheckbox() {
        return check;
    }
    
    //for overriding
    @Override
    public void setEnabled(boolean value){
        check.setEnabled(value);
    }

    public void setSelected(boolean value){
        check.setSelected(value);
    }
    
    public boolean isSelected(){
        return check.isSelected();
    }
    
    @Override
    public String print(ExtCoreBean bean, Object value) {
        
        if (value instanceof Boolean) {
            boolean flag = ((Boolean)value).booleanValue();
            return ResourceManager.getString(flag ? "yes" : "no");
        }

        // Non-Boolean values, including null, fall through to the superclass formatting.
        return super.print(bean, value);
    }

    @Override
    public void setVisible(boolean flag) {
        super.setVisible(flag);

        // check is null until build runs, so visibility set earlier only reaches the superclass.
        if (check != null) {
            check.setVisible(flag);
        }
    }

    static Object access$000(CheckBoxEditor editor) {
        return editor.currentSelection;
    }

    static Object access$002(CheckBoxEditor editor, Object currentSelection) {
        editor.currentSelection = currentSelection;
        // Returns the value it stores, so the assignment can be used as an expression.
        return currentSelection;
    }
}

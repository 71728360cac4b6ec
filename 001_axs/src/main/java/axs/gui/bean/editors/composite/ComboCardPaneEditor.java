/*
 * Puts a combo above the card pane; its options are the non-null card keys, and choosing one shows
 * that card. addEditors is final: it requires comboProperty, lets the subclass register cards
 * through addPanes, then adds the combo bound to comboProperty. When the pane is built, the first
 * key is preselected while the internal-change flag is set. setValue reads comboProperty from the
 * value to pick the card before passing the value on, and getValue can write the shown key back.
 * comboListener is attached to the combo's value only between armExtra and destroyExtra.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.ComboEditor;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

abstract public class ComboCardPaneEditor extends CardPaneEditor {

    private ComboEditor comboEditor;
    private String comboLabel;
    private String comboProperty;
    private ExtComponent comboComponent;

    private ListCellRenderer comboRenderer;

    /**
     * When set, getValue copies the combo's selection back into the value it returns.
     */
    private boolean writeComboProperty = false;
    /**
     * When set, a pane that has exactly one card hides its combo.
     */
    private boolean hideSingleOption = false;

    @SuppressWarnings("LeakingThisInConstructor")
    public ComboCardPaneEditor() {
    }

    public void setComboLabel(String comboLabel) {
        this.comboLabel = comboLabel;
    }

    public void setComboProperty(String comboProperty) {
        // Null is refused here, and addEditors refuses a property that was never set.
        this.comboProperty = Preconditions.checkNotNull(comboProperty);
    }

    public void setComboRenderer(ListCellRenderer comboRenderer) {
        this.comboRenderer = comboRenderer;
    }

    public void setWriteComboProperty() {
        writeComboProperty = true;
    }

    public void setHideSingleOption(boolean hideSingleOption) {
        this.hideSingleOption = hideSingleOption;
    }

    @Override
    final protected void addEditors() {

        Preconditions.checkNotNull(comboProperty, "comboProperty must be specified!");

        // Cards are registered first, so the combo is added after all of them.
        addPanes();

        comboEditor = new ComboEditor() {
            @Override
            protected Object[] getComboValues() {
                // Only concrete keys are offered, so the null fallback card can never be picked
                // from the combo.
                return ComboCardPaneEditor.this.getConcreteKeys().toArray();
            }
            @Override
            protected ListCellRenderer getRenderer() {
                return comboRenderer != null
                    ? comboRenderer
                    : super.getRenderer();
            }
            @Override
            public void build() {
                super.build();
                // Clears any preferred size set during the build, so Swing works out the combo's
                // size from its content.
                combo.setPreferredSize(null);
            }
        };

        comboComponent = add(comboEditor, comboLabel, comboProperty);

    }

    abstract protected void addPanes();

    @Override
    protected JComponent buildExtra() {

        Box box = Box.createHorizontalBox();
        box.add(comboEditor.getComponentEditor());

        JPanel panel = new JPanel(new BorderLayout(0,2));
        panel.add(box, BorderLayout.NORTH);
        panel.add(super.buildExtra(), BorderLayout.CENTER);

        // The previous flag is saved and restored at the end, so the preselection below runs as an
        // internal change while the caller's state is kept.
        boolean changed = isInternalChange();
        setInternalChange(true);

        ImmutableSet<Object> keys = getConcreteKeys();

        // With no concrete keys the selection is null, and the fallback card is shown.
        Object key = keys.isEmpty() ? null : keys.asList().get(0);

        comboEditor.setValue(key);
        if (hideSingleOption && keys.size() == 1) {
            comboEditor.setVisible(false);
            box.setVisible(false);
        }

        // The card follows whatever value the combo now holds.
        showComponent(comboEditor.getValue());
        setInternalChange(changed);
        return panel;
    }

    @Override
    public Object getValue () {
        Object value = super.getValue();
        if (writeComboProperty) {
            // Writes the combo's value into the returned object through the comboProperty binding.
            comboComponent.editorToComposite(value);
        }
        return value;
    }

    @Override
    public void setValue (Object value) {
        // Order matters: the combo is loaded from the value's comboProperty, the matching card is
        // shown, and only then does super.setValue pass the value to the selected card.
        comboComponent.compositeToEditor(value);
        showComponent(comboEditor.getValue());
        super.setValue(value);
    }

    @Override
    protected void armExtra() {
        super.armExtra();
        // The combo listener is attached only while armed and is removed in destroyExtra before
        // the superclass cleans up.
        comboEditor.addPropertyChangeListener(comboListener, "value");
    }

    @Override
    protected void destroyExtra() {
        comboEditor.removePropertyChangeListener(comboListener, "value");
        super.destroyExtra();
    }

    @Override
    public String print(ExtCoreBean t, Object value) {
        addEditorsOnce();
        comboComponent.compositeToEditor(value);
        // Sets selectedKey directly from the combo so that super.print prints the matching card
        // even if the pane was never built.
        showComponentForPrint(comboEditor.getValue());
        return super.print(t, value);
    }

    /**
     * comboEditor exists only after addEditors, so calling this earlier throws a
     * NullPointerException.
     */
    public void addComboPropertyChangeListener(PropertyChangeListener listener, String property, String... more) {
        comboEditor.addPropertyChangeListener(listener, property, more);
    }

    public void removeComboPropertyChangeListener(PropertyChangeListener listener, String property, String... more) {
        comboEditor.removePropertyChangeListener(listener, property, more);
    }

    /**
     * Built during construction with this editor as its argument. It is the listener registered on
     * the combo's value while armed.
     */
    private final PropertyChangeListener comboListener = new ComboCardPaneEditorClosure(this);

}

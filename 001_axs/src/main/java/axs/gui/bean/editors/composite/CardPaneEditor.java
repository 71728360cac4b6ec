/*
 * Stacks one editor per key in a single-column TableLayout, with one row per card. Switching cards
 * does not swap components; it sets the old row's height to 0 and gives the new row PREFERRED
 * height. A null key is the fallback card: an empty editor is added for it if a subclass did not
 * add one, and getRow sends any key without a row to the null row. getValue, checkValidity and
 * print go to the selected card, while setValue goes to that card or to every card. Subclasses
 * register cards with add(key, editor) before buildExtra, and showComponent works only after
 * buildExtra has built the rows.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.EmptyComponentEditor;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public abstract class CardPaneEditor extends CompositeEditor {

    private boolean withBorder;

    private TableLayout layout;
    private JPanel panel;
    private Object selectedKey = null;
    /**
     * Filled only in buildExtra, so before that every key resolves to row -1.
     */
    private Map<Object, Integer> rowByKey = new HashMap<Object, Integer>();

    /**
     * Insertion-ordered, so card order, row order and key order all follow the order of add calls.
     */
    private Map<Object, ExtComponent> componentByKey = new LinkedHashMap<Object, ExtComponent>();

    /**
     * When true, setValue passes the same value to every card instead of only the selected one.
     */
    private boolean valueToAllCards = false;

    public CardPaneEditor() {
    }

    public void setWithBorder(boolean withBorder) {
        this.withBorder = withBorder;
    }

    public void setValueToAllCards(boolean valueToAllCards) {
        this.valueToAllCards = valueToAllCards;
    }

    @Override
    protected JComponent buildExtra() {

        // Makes sure a fallback row exists. Because of this, after the build getRow never returns
        // -1.
        if (!componentByKey.containsKey(null)) {
            add(null, new EmptyComponentEditor(""));
        }

        // Every row starts at height 0, so all cards are hidden until the selected row is
        // expanded.
        double[] rowSize = new double[componentByKey.size()];
        Arrays.fill(rowSize, 0);

        layout = new TableLayout(new double[]{TableLayout.PREFERRED}, rowSize){

            @Override
            public void setRow(int row, double size) {
                // getRow returns -1 when neither the key nor null has a row; this skips those
                // calls instead of passing a bad index to the layout.
                if (row == -1) {
                    return;
                }
                super.setRow(row, size);
            }
        };

        panel = new JPanel(layout);

        if (withBorder) {
            panel.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                    BorderFactory.createEmptyBorder(3, 3, 3, 3)));
        }

        int rowIdx = 0;
        for (Object key : componentByKey.keySet()) {
            ExtComponent entry = componentByKey.get(key);
            panel.add(entry.component, new TableLayoutConstraints(0, rowIdx, 0, rowIdx, TableLayout.LEFT, TableLayout.FULL));
            rowByKey.put(key, rowIdx++);
        }

        // selectedKey starts as null. If a subclass adds cards A and B, the fallback is appended
        // as row 2, and that row is the one shown first.
        layout.setRow(getRow(selectedKey), TableLayout.PREFERRED);

        return panel;
    }

    /**
     * A duplicate key throws, and null counts as a key. If the composite's add returns null, the
     * key is not recorded and gets no row.
     */
    protected void add(Object key, PropertyEditor editor) {
        if (componentByKey.containsKey(key)) {
            throw new IllegalArgumentException("Key already mapped: " + key);
        }
        ExtComponent component = super.add(editor, (String) null);
        if (component != null) {
            componentByKey.put(key, component);
        }
    }

    @Override
    public Object getValue () {

        // onGet runs before the card is read. The result is null when the selected key has no
        // card, for example when showComponent was given a key that was never added.
        onGet();

        ExtComponent component = componentByKey.get(selectedKey);

        return component != null
            ? component.editor.getValue()
            : null;
    }

    /**
     * Returns null because the composite does not build a value of its own; its value is whatever
     * the selected card holds.
     */
    @Override
    final protected Object newValue() {
        return null;
    }

    /**
     * Returns a read-only copy that includes the null fallback key, in insertion order.
     */
    protected Set<Object> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet(componentByKey.keySet()));
    }

    protected ImmutableSet<Object> getConcreteKeys() {
        com.google.common.base.Predicate<Object> p = Predicates.notNull();
        // Same order as the keys, with null left out. These are the keys that stand for real
        // cards.
        return ImmutableSet.copyOf(Sets.filter(componentByKey.keySet(), p));
    }

    @Override
    public void setValue (Object value) {

        if (valueToAllCards) {
            for (ExtComponent component : componentByKey.values()) {
                component.editor.setValue(value);
            }
        } else {
            ExtComponent component = componentByKey.get(selectedKey);
            if (component != null) {
                component.editor.setValue(value);
            }
        }

        // onSet runs only after the value has reached the card or cards.
        onSet();
    }

    @Override
    public boolean checkValidity() throws FormException {
        ExtComponent component = componentByKey.get(selectedKey);
        // With no card for the selected key there is nothing to check, so the result counts as
        // valid.
        return component != null
            ? component.editor.checkValidity()
            : true;
    }

    @Override
    public String print(ExtCoreBean t, Object value) {
        // Creates the cards if needed, loads the value and prints it with the selected card. If
        // that key has no card, the localized "Unknown" text is printed.
        addEditorsOnce();
        setValue(value);
        ExtComponent component = componentByKey.get(selectedKey);
        return component != null
            ? component.editor.print(t, value)
            : ResourceManager.getString("Unknown");
    }

    public Object getSelectedKey() {
        return selectedKey;
    }

    public void showComponent(Object key) {

        // Both keys are resolved through getRow, so unknown keys fall back to the null row. Before
        // buildExtra both resolve to -1, so nothing happens and the layout, still null, is not
        // touched.
        int rowPrec = getRow(selectedKey);
        int rowNow = getRow(key);

        if (rowPrec != rowNow) {

            // Changes only when the row differs. Two unknown keys that both map to the fallback
            // row leave selectedKey as it was.
            selectedKey = key;

            layout.setRow(rowPrec, 0);
            layout.setRow(rowNow, TableLayout.PREFERRED);

            panel.revalidate();
            panel.repaint();

            // A property change is reported only while the editor is armed.
            if (isArmed()) {
                setPropertyChanged(true);
            }

        }
    }

    /**
     * Sets the selection without touching the layout, so print can pick a card even if the panel
     * was never built.
     */
    protected void showComponentForPrint(Object key) {
        selectedKey = key;
    }

    /**
     * Order of lookup: the key's own row first, then for a non-null key the null row, and -1 only
     * when null has no row either.
     */
    private int getRow(Object key) {
        if (rowByKey.containsKey(key)) {
            return rowByKey.get(key);
        } else if (key != null) {
            return getRow(null);
        } else {
            return -1;
        }
    }

}

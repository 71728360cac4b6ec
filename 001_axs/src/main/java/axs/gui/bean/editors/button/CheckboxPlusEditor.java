/*
 * Abstract editor for a property held as a boolean array, with one checkbox per label. Subclasses
 * provide the labels through initLabels and may switch to a vertical layout by overriding
 * getAlignment; build then places one AxsCheckBox per label in a GridBagLayout row or column.
 * Element i of the value maps to the box for labels[i]. After arm, every click on any box marks
 * the property changed, and destroy detaches that listener. build must run before most other
 * members, since they read labels or buttons.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsCheckBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class CheckboxPlusEditor extends PropertyEditor implements ActionListener {

    protected static final int HORIZONTAL = 0;
    protected static final int VERTICAL = 1;
    private int alignment;
    private JPanel panel;
    private String[] labels;
    private JCheckBox[] buttons;

    @Override
    public void build() {
        super.build();

        panel = new JPanel(new GridBagLayout());
        // One constraints object is reused for every box; GridBagLayout copies it on add, so later
        // changes do not affect boxes already placed.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridy = 0;
        c.gridx = 0;

        alignment = getAlignment();
        // Vertical: boxes stretch across the width with one pixel between rows. Horizontal: no
        // stretch and ten pixels to the right of each box.
        if (alignment == VERTICAL) {
            c.weightx = 1.0;
            c.insets.top = 0;
            c.insets.left = 0;
            c.insets.bottom = 1;
            c.insets.right = 0;
        } else {
            c.weightx = 0.0;
            c.insets.top = 0;
            c.insets.left = 0;
            c.insets.bottom = 0;
            c.insets.right = 10;
        }

        labels = initLabels();
        buttons = new JCheckBox[labels.length];

        for (int i = 0; i < labels.length; i++) {
            // set the weight for last label
            if (i == labels.length - 1) {
                // Horizontal: the last box takes all extra width, keeping the row packed to the
                // left. Vertical: the last row drops its bottom gap.
                if (alignment == HORIZONTAL) {
                    c.weightx = 1.0;
                } else if (alignment == VERTICAL) {
                    c.insets.bottom = 0;
                }
            }

            JCheckBox check = new AxsCheckBox(labels[i]);
            check.setPreferredSize(new Dimension(check.getPreferredSize().width, 25));

            // The grid coordinate advances before each add, so three horizontal labels put the
            // boxes at gridx 1, 2 and 3.
            if (alignment == VERTICAL) {
                c.gridy++;
            } else {
                c.gridx++;
            }
            panel.add(check, c);
            buttons[i] = check;
        }
    }

    protected int getAlignment() {
        return HORIZONTAL;
    }

    @Override
    public JComponent getComponentEditor() {
        return panel;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    @Override
    public void setEnabled(boolean value) {
        // set for all buttons
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(value);
        }
    }

    @Override
    public void arm() {
        if (!isArmed()) {
            // Guarded by isArmed so repeated arm calls do not register this listener twice.
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].addActionListener(this);
            }
        }
        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed()) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].removeActionListener(this);
            }
        }
        super.destroy();
    }

    @Override
    public void setValue(Object value) {
        // The array must be at least as long as buttons, or an ArrayIndexOutOfBoundsException is
        // thrown; extra elements are ignored.
        boolean[] array = (boolean[]) value;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(array[i]);
        }
    }

    @Override
    public Object getValue() {

        // A fresh array on each call, so callers may keep or modify it.
        boolean[] array = new boolean[labels.length];

        for (int i = 0; i < labels.length; i++) {
            if (buttons[i].isSelected()) {
                array[i] = true;
            } else {
                array[i] = false;
            }
        }
        return array;
    }

    protected boolean[] initEnables() {
        // Gives an all-true array sized to labels, so three labels give {true, true, true}; labels
        // must already be set by build.
        boolean[] array = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            array[i] = true;
        }
        return array;
    }

    @Override
    public final void actionPerformed(ActionEvent ee) {
        setPropertyChanged(true);
    }

    protected void setButtonSelected(int index, boolean value) {
        // Out-of-range indexes and calls made before build are ignored silently.
        if (buttons == null || index < 0
                || index > buttons.length - 1) {
            return;
        }
        buttons[index].setSelected(value);
    }

    protected boolean isButtonSelected(int index) {
        // Returns false for out-of-range indexes or before build, the same as an unchecked box.
        if (buttons == null || index < 0
                || index > buttons.length - 1) {
            return false;
        }
        return buttons[index].isSelected();
    }

    protected abstract String[] initLabels();
}

/*
 * Collects one siren's settings in a modal confirm dialog. The constructors fill the fields with
 * defaults or with an existing siren's values. show builds the form and loops until the operator
 * cancels or enters a time in 24-hour hh:mm form. The getters then read whatever the fields hold,
 * so callers should check isCanceled first, because the getters also answer after a cancel.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.object.beans.chorus.Siren;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The dialog that adds or modifies one siren: time (hh:mm), length in seconds and the kinds of day it sounds on.
 * The pre-holiday days apply only to the devices of type 64.
 */
class SingleSirenEditor {
    /**
     * Accepts 00:00 through 23:59 with two-digit hours and minutes; for example 24:00, 7:30 and
     * 12:60 all fail to match.
     */
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");

    private final SirensEditor editor;
    private final Frame parent;
    private final JTextField timeField = new JTextField(5);
    /**
     * The length starts at 1, and the spinner steps by 1 between 1 and 127.
     */
    private final JSpinner lengthSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 127, 1));
    private final JCheckBox workingCheck = new JCheckBox();
    private final JCheckBox prefestiveCheck = new JCheckBox();
    private final JCheckBox holydayCheck = new JCheckBox();
    /**
     * Starts true, so a dialog that was never shown counts as canceled.
     */
    private boolean canceled = true;

    SingleSirenEditor(SirensEditor editor, Frame parent) {
        this.editor = editor;
        this.parent = parent;
        // A new siren defaults to sounding on working days only.
        workingCheck.setSelected(true);
    }

    SingleSirenEditor(SirensEditor editor, Siren siren, Frame parent) {
        this(editor, parent);
        timeField.setText(siren.getTime());
        // A stored length below 1 is raised to the spinner minimum, e.g. 0 becomes 1.
        lengthSpinner.setValue(Integer.valueOf(Math.max(1, siren.getLength())));
        workingCheck.setSelected(siren.isWorking());
        prefestiveCheck.setSelected(siren.isPrefestive());
        holydayCheck.setSelected(siren.isHolyday());
    }

    private JPanel buildPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets.right = 5;
        c.insets.bottom = 2;
        addRow(panel, c, "Sirens.time", timeField);
        addRow(panel, c, "Sirens.length", lengthSpinner);
        addRow(panel, c, "Sirens.working", workingCheck);
        ExtCoreBean bean = SirensEditor.access$100(editor);
        // The pre-holiday row is added only for bean type 64. For other types the check box is not
        // shown but keeps any value loaded from a siren, so isPrefestive can still return true.
        if (bean != null && bean.getType() == 64) {
            addRow(panel, c, "Sirens.prefestive", prefestiveCheck);
        }
        addRow(panel, c, "Sirens.holyday", holydayCheck);
        return panel;
    }

    /**
     * Puts a localized label in column 0 and the component in column 1, then moves down one row.
     * The constraints object is shared, so each call continues on the row the previous call left.
     */
    private static void addRow(JPanel panel, GridBagConstraints c, String key, Component component) {
        c.gridx = 0;
        panel.add(new JLabel(ResourceManager.getString(key)), c);
        c.gridx = 1;
        panel.add(component, c);
        c.gridy++;
    }

    /**
     * Shows the dialog until the operator confirms a valid siren or cancels.
     */
    public void show() {
        // The panel is built once and reused on each retry, so what the operator typed survives an
        // invalid attempt.
        JPanel panel = buildPanel();
        while (true) {
            int option = JOptionPane.showConfirmDialog(parent, panel, ResourceManager.getString("Sirens.title"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            // Cancel, closing the window or any other non-OK result ends the dialog as canceled.
            if (option != JOptionPane.OK_OPTION) {
                canceled = true;
                return;
            }
            // getTime trims the text, so surrounding spaces do not make a valid time fail.
            if (TIME.matcher(getTime()).matches()) {
                canceled = false;
                return;
            }
            // An invalid time is reported through access$200 together with the rejected text, and
            // then the dialog opens again.
            SirensEditor.access$200(editor, ResourceManager.getString("FormException.invalidTime"),
                new IllegalArgumentException(getTime()));
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getTime() {
        return timeField.getText().trim();
    }

    public int getLength() {
        return ((Number) lengthSpinner.getValue()).intValue();
    }

    public boolean isWorking() {
        return workingCheck.isSelected();
    }

    public boolean isPrefestive() {
        return prefestiveCheck.isSelected();
    }

    public boolean isHolyday() {
        return holydayCheck.isSelected();
    }
}

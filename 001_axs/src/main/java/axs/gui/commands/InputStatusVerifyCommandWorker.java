/*
 * Runs an input status check command and, when it returns a collection, shows the reported entries
 * in a dialog. The dialog also holds a combo and a button for running commands on an input
 * descriptor, plus a check box that decides whether armZone runs the setArmed command. allRight
 * builds the panel, fills the list from the result and opens the dialog. Listener classes in this
 * package reach the private state and armZone through the static access methods. Commands started
 * from the combo call refresh afterwards, which re-runs the original remote method and reloads the
 * list.
 */
package axs.gui.commands;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsOptionPane;
import axs.gui.util.ConfirmCommandsManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.StringItem;
import axs.interfaces.remote.InputStatusVerifyResult;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class InputStatusVerifyCommandWorker extends CommandWorker {

    /**
     * These widgets are created in getVerifyInputStatusPane, so refreshListModel, refresh and the
     * access methods depend on it having run first.
     */
    private DefaultListModel listModel;
    private JList list;
    private InputStatusVerifyCommandWorker.InputStatusCommandsCombo combo;
    private JButton button;
    private JCheckBox checkBox;
    private JDialog dialog;

    public InputStatusVerifyCommandWorker(BaseDescriptor target, Method method, ConfirmInfo info) {
        super(target, method, info);
    }

    @Override
    protected void allRight() {
        Object res = getValue();
        GuiLogger.info(CommandWorker.class, "returned: " + res);
        // A null or non-collection result shows nothing, and the default result handling of
        // CommandWorker is skipped as well.
        if (res == null || !(res instanceof Collection)) {
            return;
        }
        // The pane must be built first because refreshListModel writes to the list model, list and
        // check box that it creates.
        JComponent pane = getVerifyInputStatusPane();
        refreshListModel((Collection) res);
        Object[] objs = {ResourceManager.getString("Dialog.info.commandReturnedVoid"), pane};
        JOptionPane jop = new AxsOptionPane(objs, JOptionPane.INFORMATION_MESSAGE, JOptionPane.CLOSED_OPTION);
        dialog = jop.createDialog(GuiManager.getFrame(), ResourceManager.getString("Dialog.info"));
        // The window close button does not dispose the dialog. The dialog is kept in the dialog
        // field, which access$100 exposes to the listener classes.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        jop.addPropertyChangeListener(new InputStatusVerifyCommandWorkerClosure(this, jop));
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * Acts only when the check box is selected and ConfirmCommandsManager.confirmCommand approves.
     * The setArmed command is then looked up for the target's type and run in a new CommandWorker,
     * whose default handling reports the result.
     */
    private void armZone() {
        String cmdName = "setArmed";
        ConfirmInfo info = new ConfirmInfo();
        if (checkBox.isSelected() && ConfirmCommandsManager.confirmCommand(getTarget(), cmdName, info)) {
            Method method = GuiRemoteIntrospector.getCommand(getTarget().getType(), cmdName);
            CommandWorker cw = new CommandWorker(getTarget(), method, info);
            cw.start();
        }
    }

    private JComponent getVerifyInputStatusPane() {
        listModel = new DefaultListModel();
        list = new JList();
        combo = new InputStatusCommandsCombo(this);
        button = new JButton();
        checkBox = new JCheckBox(ResourceManager.getString("Dialog.info.activateZoneOnClose"));
        list.setAlignmentX(Component.LEFT_ALIGNMENT);
        list.setFixedCellWidth(160);
        list.setFixedCellHeight(20);
        list.setCursor(GuiConstants.HAND_CURSOR);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new InputStatusVerifyCommandWorkerClosure2(this));
        list.addListSelectionListener(new InputStatusVerifyCommandWorkerClosure3(this));
        list.addMouseListener(new InputStatusVerifyCommandWorkerClosure4(this));

        button.setPreferredSize(new Dimension(60, 20));
        button.setMargin(new Insets(1, 1, 1, 1));
        button.setText(ResourceManager.getString("commands.execute"));
        button.addActionListener(new InputStatusVerifyCommandWorkerClosure5(this));

        JPanel bottomPanel = new JPanel(new GridBagLayout());
        bottomPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The combo goes in column 0 and the button in column 1 with a 5 pixel left inset. Both
        // have weight 1, so extra width is shared between them, but only the combo stretches to
        // fill its cell.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        bottomPanel.add(combo, c);
        c.gridx = 1;
        c.gridy = 0;
        c.insets.top = 0;
        c.insets.left = 5;
        c.insets.bottom = 0;
        c.insets.right = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1;
        bottomPanel.add(button, c);
        checkBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The button starts disabled, like the combo, whose setInput enables it.
        button.setEnabled(false);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        panel.add(new JScrollPane(list));
        panel.add(Box.createVerticalStrut(10));
        panel.add(bottomPanel);
        panel.add(checkBox);
        return panel;
    }

    /**
     * Maps a status code to its reason text. Codes 0 to 6 each have a key, and -13, -12 and -11
     * share the key of 6. Any other code, such as 7, is formatted by GuiUtils.unknown.
     */
    private String getInputStatusReason(int inputStatus) {
        switch (inputStatus) {
            case 1:
                return ResourceManager.getString("InputStatusVerifyResult.reasonShortCut");
            case 2:
                return ResourceManager.getString("InputStatusVerifyResult.reasonAlarm");
            case 3:
                return ResourceManager.getString("InputStatusVerifyResult.reasonTampering");
            case 4:
                return ResourceManager.getString("InputStatusVerifyResult.reasonFailure");
            case 5:
                return ResourceManager.getString("InputStatusVerifyResult.reasonPrealarm");
            case -13:
            case -12:
            case -11:
            case 6:
                return ResourceManager.getString("InputStatusVerifyResult.reasonLedActive");
            case 0:
                return ResourceManager.getString("InputStatusVerifyResult.reasonUnknown");
            default:
                return GuiUtils.unknown(inputStatus);
        }
    }

    private void refreshListModel(Collection res) {
        listModel.clear();
        for (Object ob : res) {
            // Only InputStatusVerifyResult entries are kept; other elements of the collection are
            // dropped.
            if (ob instanceof InputStatusVerifyResult) {
                listModel.addElement(ob);
            }
        }
        list.setModel(listModel);
        // The check box is enabled and ticked only for an empty list. With two results, for
        // example, it is disabled and unticked, so armZone does nothing.
        checkBox.setEnabled(listModel.getSize() == 0);
        checkBox.setSelected(listModel.getSize() == 0);
    }

    /**
     * Re-runs the target's original remote method with null arguments, through the overload
     * without a ConfirmInfo. A non-collection result leaves the list unchanged, and a
     * RemoteException is only logged.
     */
    final void refresh() {
        try {
            Object res = ServiceManager.instance().executeRemoteMethod(getTarget().getId(), getTarget().getType(), getMethod().getName(), null);
            if (res != null && res instanceof Collection) {
                refreshListModel((Collection) res);
            }
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
    }

    // accessors used by the listener classes
    static void access$000(InputStatusVerifyCommandWorker worker) {
        worker.armZone();
    }

    static JDialog access$100(InputStatusVerifyCommandWorker worker) {
        return worker.dialog;
    }

    static String access$200(InputStatusVerifyCommandWorker worker, int inputStatus) {
        return worker.getInputStatusReason(inputStatus);
    }

    static JList access$300(InputStatusVerifyCommandWorker worker) {
        return worker.list;
    }

    static JButton access$400(InputStatusVerifyCommandWorker worker) {
        return worker.button;
    }

    static InputStatusVerifyCommandWorker.InputStatusCommandsCombo access$500(InputStatusVerifyCommandWorker worker) {
        return worker.combo;
    }

    /**
     * Offers the commands available for one input descriptor. executeSelected runs the chosen
     * entry in a worker that refreshes the outer list when it succeeds.
     */
    static class InputStatusCommandsCombo extends JComboBox {

        private final InputStatusVerifyCommandWorker worker;
        private BaseDescriptor input;

        InputStatusCommandsCombo(InputStatusVerifyCommandWorker worker) {
            this.worker = worker;
            setEnabled(false);
        }

        /**
         * Replaces all entries with the command methods of the input's type, skipping status
         * methods and those for which CommandManager.hasCommandRight is false. Each item keeps the
         * method name and its display string. A null input clears the combo, and the combo is
         * enabled only with an input and at least one item.
         */
        void setInput(BaseDescriptor input) {
            this.input = input;
            removeAllItems();
            if (input != null) {
                for (Method method : GuiRemoteIntrospector.getCommandsMethods(input.getType())) {
                    if (!GuiRemoteIntrospector.isStatusMethod(method) && CommandManager.hasCommandRight(input.getType(), method.getName())) {
                        addItem(new StringItem(method.getName(), GuiUtils.getCommandString(method.getName())));
                    }
                }
            }
            setEnabled(input != null && getItemCount() > 0);
        }

        /**
         * Does nothing without an input or a selection. After confirmation it looks the method up
         * by the stored name and runs it in a worker bound to this combo.
         */
        void executeSelected() {
            StringItem item = (StringItem) getSelectedItem();
            if (input == null || item == null) {
                return;
            }
            ConfirmInfo info = new ConfirmInfo();
            if (ConfirmCommandsManager.confirmCommand(input, item.getItem(), info)) {
                Method method = GuiRemoteIntrospector.getCommand(input.getType(), item.getItem());
                new InputStatusVerifyCommandWorkerInputStatusCommandsComboClosure(this, input, method, info).start();
            }
        }

        /**
         * Gives the combo's worker access to the outer worker so it can call refresh.
         */
        static InputStatusVerifyCommandWorker _access$600(InputStatusCommandsCombo combo) {
            return combo.worker;
        }
    }

}

/*
 * Provides a property-editor panel with two buttons that put a system user onto, or take them off,
 * an unwelcome list (gray or black) by sending bean commands through ServiceManager. build creates
 * the buttons and enables each one from the bean's unwelcome flag. A click opens
 * SetUnwelcomeDialog or RemoveUnwelcomeDialog, which receive this editor and use the
 * package-private popup builders and selection accessors. The editor registers for object-change
 * events in build and unregisters in destroy. currentUnwelcomeList is shared state: it is filled
 * only while the removal popup is built, and executeCommandRemove reads it to choose which command
 * to send.
 */
package axs.gui.bean.editors.varied;

import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.client.UnwelcomeBlackListInsertCommand;
import axs.client.UnwelcomeBlackListRemoveCommand;
import axs.client.UnwelcomeGrayListInsertCommand;
import axs.client.UnwelcomeGrayListRemoveCommand;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.WrapperUtils;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.beans.UnWelcomeUserBean;
import axs.wsm.data.query.UnWelcomeUserFilter;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CommandSetUnwelcomeUserEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
    private static final String currClassName  = "CommandSetUnwelcomeUserEditor";

    /**
     * Action commands for the two buttons; actionPerformed matches them by content with compareTo,
     * so the separate String instances do not matter.
     */
    private final String COMMAND_UNWELCOME_INSERT = new String("UNWELCOME_INSERT");
    private final String COMMAND_UNWELCOME_REMOVE = new String("UNWELCOME_REMOVE");

    public static final String RIGHT_BLACKLIST_ADD = "add.UnwelcomeAddToBlacklistRight";
    public static final String RIGHT_GRAYLIST_ADD = "add.UnwelcomeAddToGraylistRight";
    public static final String RIGHT_BLACKLIST_REMOVE = "modify.UnwelcomeRemoveToBlacklistRight";
    public static final String RIGHT_GRAYLIST_REMOVE = "modify.UnwelcomeRemoveToGraylistRight";

    private JButton buttonUnwelcomeInsert;
    private JButton buttonUnwelcomeRemove;
    private JPanel panel;
    /**
     * List type of the user's current unwelcome record, as returned by
     * UnWelcomeUserBean.getListType and compared case-insensitively with BLACK and GRAY. It stays
     * empty until refreshCurrentList finds a record, and it keeps its last value when a later
     * lookup finds none.
     */
    private String currentUnwelcomeList = "";
    private ButtonGroup unwelcomeListType;
    /**
     * Radio buttons shared by every insert popup; the same instances are laid out again on each
     * build, and their selection is what executeCommandInsert and the selection accessors read.
     */
    private JRadioButton grayListButton = new JRadioButton(ResourceManager.getString("commandsUser.Unwelcome.grayList"));
    private JRadioButton blackListButton = new JRadioButton(ResourceManager.getString("commandsUser.Unwelcome.blackList"));

    /**
     * This editor only issues commands, so it exposes no value and setValue ignores its argument.
     */
    public Object getValue() {
        return null;
    }

    public void setValue(Object value) {
    }

    public CommandSetUnwelcomeUserEditor() {
    }

    public JComponent getComponentEditor() {
        return panel;
    }

    /**
     * Must run before getComponentEditor can return a panel, since panel is created here. Insert
     * is enabled only for a saved bean (id not 0) that is not yet unwelcome, and remove only for a
     * saved, non-null bean that is unwelcome, so at build time at most one of the two is enabled.
     */
    public void build() {
        super.build();

        // Subscribes to object-change events so objectChanged can update the buttons; destroy
        // undoes this.
        register(this);
        buttonUnwelcomeInsert = new JButton();
        buttonUnwelcomeInsert.setPreferredSize(new Dimension(200, 25));
        buttonUnwelcomeInsert.setMargin(new Insets(1, 1, 1, 1));
        buttonUnwelcomeInsert.setText(ResourceManager.getString("commandsUser.UnwelcomeInsert"));        
        buttonUnwelcomeInsert.addActionListener(this);
        buttonUnwelcomeInsert.setActionCommand(COMMAND_UNWELCOME_INSERT);
        boolean insertEnabled = (getBeanId()!=0) && (!WrapperUtils.getBoolean(((SystemUserBean)getBean()).getUnWelcome()));
        buttonUnwelcomeInsert.setEnabled(insertEnabled);
        buttonUnwelcomeRemove = new JButton();
        buttonUnwelcomeRemove.setPreferredSize(new Dimension(200, 25));
        buttonUnwelcomeRemove.setMargin(new Insets(1, 1, 1, 1));
        buttonUnwelcomeRemove.setText(ResourceManager.getString("commandsUser.UnwelcomeRemove"));
        buttonUnwelcomeRemove.addActionListener(this);
        buttonUnwelcomeRemove.setActionCommand(COMMAND_UNWELCOME_REMOVE);
        boolean removeEnabled = (getBeanId() != 0) && (getBean()!=null) && ((SystemUserBean)getBean()).getUnWelcome();
        buttonUnwelcomeRemove.setEnabled(removeEnabled);

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        panel.add(buttonUnwelcomeInsert,gridBagConstraints);
        // Stacks the remove button directly under the insert button in the same column.
        gridBagConstraints.gridy++;
        panel.add(buttonUnwelcomeRemove,gridBagConstraints);
    }

    public void destroy() {
        super.destroy();
        unregister(this);
    }

    private void commandSetUnwelcome() {        
        new SetUnwelcomeDialog(this,getBeanType()).show();
    }

    private void commandRemoveUnwelcome() {
        new RemoveUnwelcomeDialog(this,getBeanType()).show();
    }

    /**
     * Hooks the radio buttons to this listener and sets which list may be chosen; a fresh
     * ButtonGroup on each call makes the two buttons mutually exclusive. Radio clicks reach
     * actionPerformed but are ignored there, because only JButton sources are handled.
     */
    private void buildRadioButtonList(boolean enableGray, boolean enableBlack) {
        grayListButton.addActionListener(this);
        blackListButton.addActionListener(this);
        grayListButton.setEnabled(enableGray);
        blackListButton.setEnabled(enableBlack);
        unwelcomeListType=new ButtonGroup();
        unwelcomeListType.add(grayListButton);
        unwelcomeListType.add(blackListButton);
    }

    /**
     * After the dialog's show call returns, the button states are recomputed from the bean's
     * unwelcome flag, and remove is always set to the opposite of insert.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof javax.swing.JButton) {
            JButton clicked = (JButton)e.getSource();
            if (clicked.getActionCommand().compareTo(COMMAND_UNWELCOME_INSERT) ==0 ) {
                commandSetUnwelcome();
                // Example: if the bean reports unwelcome true after the dialog, insertEnabled is
                // false, remove becomes enabled and the viewer is reloaded. If the flag is still
                // false, insert stays enabled and no reload happens.
                boolean insertEnabled = (getBeanId()!=0) && (!(((SystemUserBean)getBean()).getUnWelcome()));
                buttonUnwelcomeInsert.setEnabled(insertEnabled);
                buttonUnwelcomeRemove.setEnabled(!buttonUnwelcomeInsert.isEnabled());
                if (!insertEnabled) getViewer().reload(); //reload only once the user has become unwelcome
            }
            else if (clicked.getActionCommand().compareTo(COMMAND_UNWELCOME_REMOVE) == 0 ) {
                commandRemoveUnwelcome();
                // Unlike the insert branch, removal never reloads the viewer; only the buttons are
                // updated.
                boolean insertEnabled = (getBeanId()!=0) && (!(((SystemUserBean)getBean()).getUnWelcome()));
                buttonUnwelcomeInsert.setEnabled(insertEnabled);
                buttonUnwelcomeRemove.setEnabled(!buttonUnwelcomeInsert.isEnabled());
            }
        }
    }

    /**
     * Reacts only to events whose bean type and id match this editor's bean. Event type 1 enables
     * insert and disables remove unconditionally; event type 0 recomputes both from the bean's
     * current unwelcome flag, as actionPerformed does.
     */
    public void objectChanged(ObjectChangeEvent changed) {
        if ( (changed.getEventType() == 1) && (changed.getBeanType() == getBeanType()) && (changed.getBeanId() == getBeanId())  ) {
            buttonUnwelcomeInsert.setEnabled(true);
            buttonUnwelcomeRemove.setEnabled(false);
        }

        if ( (changed.getEventType() == 0) && (changed.getBeanType() == getBeanType()) &&  (changed.getBeanId()== getBeanId()) ) {
            buttonUnwelcomeInsert.setEnabled(!((SystemUserBean)getBean()).getUnWelcome());
            buttonUnwelcomeRemove.setEnabled(!buttonUnwelcomeInsert.isEnabled());
        }
    }

    /**
     * Lays out the list chooser for the insert dialog: the list label sits at column 0, row 0,
     * with the gray button beside it and the black button beneath that in column 1. The two flags
     * decide which list the user may pick.
     */
    private JPanel buildPopUpUnwelcomeInsert(boolean enableGray, boolean enableBlack) {
        buildRadioButtonList(enableGray,enableBlack);
        JPanel panelPopUp;
        panelPopUp  = new JPanel();
        panelPopUp.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        int index = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = index;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.left = 5;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1.0;
        panelPopUp.add(new JLabel(ResourceManager.getString("commandsUser.Unwelcome.list")), gridBagConstraints);
        gridBagConstraints.gridx= 1;
        gridBagConstraints.gridy = index;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.left = 3;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1.0;
        panelPopUp.add(grayListButton,gridBagConstraints);
        // Only gridy advances, so the black button reuses the column-1 constraints set for the
        // gray button.
        gridBagConstraints.gridy = ++index;
        panelPopUp.add(blackListButton,gridBagConstraints);

        return panelPopUp;
    }

    /**
     * Refreshes the stored list type first, then maps BLACK or GRAY (any case) to its localized
     * name. Any other value, including the initial empty string, yields the invalid-list text.
     */
    private String getListLabel() {
        refreshCurrentList();
        if (currentUnwelcomeList.equalsIgnoreCase("BLACK")) {
            return ResourceManager.getString("commandsUser.Unwelcome.blackList");
        }
        if (currentUnwelcomeList.equalsIgnoreCase("GRAY")) {
            return ResourceManager.getString("commandsUser.Unwelcome.grayList");
        }
        return ResourceManager.getString("commandsUser.Unwelcome.invalidList");
    }

    /**
     * Builds the removal confirmation: a line naming the current list, then a confirmation prompt
     * underneath. Building it is what loads currentUnwelcomeList, so it must run before
     * executeCommandRemove.
     */
    private JPanel buildPopUpUnwelcomeRemove() {
        JPanel panelPopUp;
        String listLabel = getListLabel();
        panelPopUp  = new JPanel();
        panelPopUp.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        int index = 0;
        gridBagConstraints.gridy = index;
        gridBagConstraints.gridx = 0 ;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets.left = 5;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        panelPopUp.add(new JLabel(ResourceManager.getString("commandsUser.Unwelcome.currentList",new String[]{listLabel})),gridBagConstraints);
        gridBagConstraints.gridy = ++index;
        gridBagConstraints.gridx = 0 ;
        panelPopUp.add(new JLabel(ResourceManager.getString("commandsUser.Unwelcome.confirmRemoval")), gridBagConstraints);
        return panelPopUp;
    }

    /**
     * Looks up the record only when the bean's unwelcome flag is set; otherwise, or when the
     * lookup returns null, the previous value is kept.
     */
    private void refreshCurrentList() {
        if (((SystemUserBean)getBean()).getUnWelcome()) { 
            UnWelcomeUserBean currentUnwelcome = checkUnwelcome((SystemUserBean)getBean());
            if (currentUnwelcome != null) {
                currentUnwelcomeList = currentUnwelcome.getListType();
            }
        }
    }

    /**
     * Package-private and not called inside this class. The black-list command is sent only when
     * the black button is selected; in every other case, including no selection, the gray-list
     * command is used.
     */
    void  executeCommandInsert() {
        BeanCommand command;
        if (blackListButton.isSelected()) {
            command = new UnwelcomeBlackListInsertCommand((SystemUserBean)getBean());
        }
        else {
            command = new UnwelcomeGrayListInsertCommand((SystemUserBean)getBean());
        }
        try {
            // A failed command is reported from its result, while a RemoteException from the call
            // itself is caught below; on success the result's string form is shown as debug
            // detail.
            CommandResult result = ServiceManager.instance().beanCommand(command);
            if (result.hasError()) {
                AxsDialogs.unknownError(result.getException());
                GuiLogger.printEx(result.getException());
            }
            else {
                String info = result.toString();
                AxsDialogs.infoDialogWithDebugDetails(ResourceManager.getString("commandsUser.Unwelcome.insertExecuted"),info);
            }
        }
        catch (RemoteException ex) {
            GuiLogger.printEx(ex);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed",new Object[]{ex.toString()}));
        }
    }

    void executeCommandRemove() {
        BeanCommand command;
        // Picks the command from currentUnwelcomeList rather than from the radio buttons: BLACK
        // (any case) removes from the black list, and any other value, including empty, removes
        // from the gray list.
        if (currentUnwelcomeList.equalsIgnoreCase("BLACK")) {
            command = new UnwelcomeBlackListRemoveCommand((SystemUserBean)getBean());
        }
        else {
            command = new UnwelcomeGrayListRemoveCommand((SystemUserBean)getBean());
        }
        try {
            CommandResult result = ServiceManager.instance().beanCommand(command);
            if (result.hasError()) {
                AxsDialogs.unknownError(result.getException());
                GuiLogger.printEx(result.getException());
            }
            else {
                String info = result.toString();
                AxsDialogs.infoDialogWithDebugDetails(ResourceManager.getString("commandsUser.Unwelcome.removeExecuted"),info);
            }
        }
        catch (RemoteException ex) {
            GuiLogger.printEx(ex);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed",new Object[]{ex.toString()}));
        }
    }

    /**
     * Queries records filtered by the user's id and returns the first element of the result. It
     * returns null when the collection is empty, or when the remote read fails, in which case the
     * failure is logged.
     */
    private UnWelcomeUserBean checkUnwelcome(SystemUserBean sUser) {
        UnWelcomeUserFilter filter = new UnWelcomeUserFilter();
        filter.setUserBeanId(sUser.getId());
        Collection coll = null;
        try {
            coll = ServiceManager.instance().readBean((short) 108, filter);
        } catch (RemoteException e) {
            GuiLogger.error(getClass(), "Error checking unwelcome: " + e.getMessage());
            return null;
        }
        if (!coll.isEmpty()) {
            return (UnWelcomeUserBean)coll.iterator().next();
        }
        else
            return null;
    }

    // accessors used by SetUnwelcomeDialog and RemoveUnwelcomeDialog

    JPanel popUpUnwelcomeInsert(boolean enableGray, boolean enableBlack) {
        return buildPopUpUnwelcomeInsert(enableGray, enableBlack);
    }

    JPanel popUpUnwelcomeRemove() {
        return buildPopUpUnwelcomeRemove();
    }

    boolean isBlackListSelected() {
        return blackListButton.isSelected();
    }

    boolean isGrayListSelected() {
        return grayListButton.isSelected();
    }
}

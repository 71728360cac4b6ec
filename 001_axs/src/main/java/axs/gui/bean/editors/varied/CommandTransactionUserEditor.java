/*
 * Adds a single button to a system user's editor panel; the button opens a confirm dialog that
 * forces an access transaction for that user at a chosen terminal. build creates the button and
 * builds the dialog panel once, showing rows according to the user's rights and to whether the
 * user has a card with technologies. Each click reloads the terminal, type and reason lists, shows
 * the dialog and, on confirm, sends an InsertTransactionCommand through
 * ServiceManager.beanCommand. Combo actions come back through actionPerformed: a terminal or
 * direction change recomputes the arrival zone, and a card change rebuilds the card code list.
 * After a successful insert the code may propagate a zone change, refreshes the recent
 * transactions editor and, depending on a plant setting, runs a one-shot gate opening; fields such
 * as args, arrivalZoneId, executeCommandOpenGate, confirmCommand and textPropagate carry state
 * between these steps.
 */
package axs.gui.bean.editors.varied;

import axs.client.CommandResult;
import axs.client.InsertTransactionCommand;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.db.types.CardKey;
import axs.db.types.CardTechnology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.DateTextField;
import axs.gui.filters.providers.BeanProvider;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.swing.AxsComboBox;
import axs.gui.thread.ApbCommandsWorker;
import axs.gui.util.ConfirmCommandsManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.object.beans.BaseBeanMetaData;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ExtGateBean;
import axs.wsm.beans.ExtLegacyDeviceBean;
import axs.wsm.beans.ExtMechatronicsLockBean;
import axs.wsm.beans.ExtReasonBean;
import axs.wsm.beans.ExtTerminalBean;
import axs.wsm.beans.ExtXioGateBean;
import axs.wsm.beans.ExtXioTerminalBean;
import axs.wsm.beans.ExtZoneBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.query.CardFilter;
import axs.wsm.data.query.CardFormatFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.CardDescriptor;
import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.TransactionTypeDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * comando di inserimento di una transazione in un certo terminale con un certo timestamp
 */
public class CommandTransactionUserEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
    private static final String currClassName = "CommandTransactionUserEditor";
    /**
     * Action command tags that actionPerformed compares by string content, so creating them with
     * new String does not affect routing.
     */
    private final String COMMAND_FORCING_TRANSACTION = new String("forcingTransaction");
    private final String COMMAND_RELOAD_ZONE = new String("reloadZone");
    private final String COMMAND_UPDATE_CARD_CODE = new String("updateCardCode");
    /**
     * Values of the plant setting read in policyOpenGate; any value other than ASK_TO_OPEN_GATE or
     * OPEN_GATE is handled like NOT_OPEN_GATE.
     */
    private static final int NOT_OPEN_GATE = 0;
    private static final int ASK_TO_OPEN_GATE = 1;
    private static final int OPEN_GATE = 2;

    private JPanel panel;
    private JButton buttonTransaction;
    /**
     * Dialog content built once in buildPopUp and shown again on every click, so the combos keep
     * their selections between clicks.
     */
    private JPanel panelPouUp;
    private DateTextField timestampTransaction;
    private AxsComboBox comboTerminal;
    private AxsComboBox comboTerminalEntry;
    /**
     * Starts null on purpose: buildComboCardCode uses null to detect its first call, and only then
     * creates the combo and loads the card format map.
     */
    private AxsComboBox comboCardCode = null;
    private AxsComboBox comboCard;
    private JLabel labelZone;
    private AxsComboBox comboTypeTransaction;
    /**
     * Card formats keyed by their bean id, filled once by buildCardCodeList; it stays null if that
     * read fails.
     */
    private Map<Integer, CardFormatBean> mapCardFormat;
    /**
     * The date, type and reason flags come from user rights in buildPopUp. addCardToPopUp is true
     * only when both card combos have items, and each flag decides both which rows the dialog
     * shows and which inputs commandForcingTransaction reads.
     */
    private boolean addDateToPopUp;
    private boolean addTypeTransactionToPopUp;
    private boolean addReasonToPopUp;
    private boolean addCardToPopUp;
    /**
     * Name of the default manual transaction type from the startup configuration, matched
     * case-insensitively against type descriptor names; it is not assigned if the configuration
     * read fails.
     */
    private String defTypeTransaction;
    private JCheckBox checkBoxInsertReason;
    private AxsComboBox comboReason;
    /**
     * Both flags are set by policyOpenGate just before each command is sent, and they are read
     * afterwards by the result handling and the gate opening.
     */
    private boolean confirmCommand;
    private boolean executeCommandOpenGate;
    /**
     * Values for the zone propagation, filled on each confirmed click: user id, arrival zone id
     * and transaction time in milliseconds.
     */
    private Serializable[] args = new Serializable[3];
    /**
     * Arrival zone resolved by reloadLabelZone; 0 means no zone was resolved, and callPropagate
     * then skips propagation.
     */
    private int arrivalZoneId;
    /**
     * Created only when the date row is shown, so it stays null otherwise; callPropagate checks
     * for that.
     */
    private JCheckBox checkUseWsmTime;
    /**
     * Text returned by the last propagation, appended to the gate opening dialog; callPropagate
     * resets it to an empty string on every call.
     */
    private String textPropagate;

    @Override
    public Object getValue() {
        // The editor holds no value of its own; it only issues commands for the current bean.
        return null;
    }

    @Override
    public void build() {
        super.build();
        // Registration with the base editor, undone by unregister in destroy.
        register(this);
        buttonTransaction = new JButton();
        buttonTransaction.setPreferredSize(new Dimension(200, 25));
        buttonTransaction.setMargin(new Insets(1, 1, 1, 1));
        buttonTransaction.setText(ResourceManager.getString("commandsUser.forcingTransaction"));
        buttonTransaction.addActionListener(this);
        buttonTransaction.setActionCommand(COMMAND_FORCING_TRANSACTION);
        // A bean id of 0 leaves the button disabled; objectChanged enables it later when a
        // matching event arrives.
        buttonTransaction.setEnabled(getBeanId() != 0);

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.add(buttonTransaction);
        // Built here so the dialog panel and all its combos exist before the first click.
        buildPopUp();
    }

    @Override
    public void destroy() {
        super.destroy();
        unregister(this);
    }

    /**
     * The lists are reloaded before the dialog opens so terminals, types and reasons created since
     * the last click appear. Each reload keeps the previous selection by id.
     */
    private void commandForcingTransaction() {
        reloadComboTerminal();
        reloadComboTypeTransaction();
        reloadComboReason();

        // The time field is reset to the current time on every opening, not kept from the last
        // use.
        if (addDateToPopUp)
            timestampTransaction.setDate((new Date()));

        // A return value of 0 from the dialog counts as confirmation; any other value skips both
        // the send and saveChoices.
        boolean isConfirmed = AxsDialogs.dialogConfirmCancel( new Object[]{panelPouUp} ) == 0;

        if (isConfirmed) {

            BaseDescriptor terminalDescriptor = (BaseDescriptor) comboTerminal.getSelectedItem();
            if (terminalDescriptor == null) {
                AxsDialogs.errorDialog("Unable to save transaction: terminal has not been selected.");
                return;
            }

            // Entry is index 0 of the direction combo (see buildComboTerminalEntry); no selection
            // (-1) also counts as entry.
            boolean onEntry = comboTerminalEntry.getSelectedIndex() <= 0;

            // The local current time is used when the date row is hidden.
            Date selectedDate = new Date();
            if (addDateToPopUp) {
                try {
                    // With the server time option checked, the time comes from
                    // ServiceManager.currentTimeMillis instead of the typed date or the local
                    // clock.
                    if(checkUseWsmTime.isSelected()) {
                        long currentTimestamp = ServiceManager.instance().currentTimeMillis();
                        selectedDate = new Date(currentTimestamp);
                    }
                    else
                        selectedDate = timestampTransaction.getDate();
                } catch(Exception pe) {
                    AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidDate"));
                    GuiLogger.printEx(pe);
                    return;
                }
            }

            byte transactionTypeMask = 0;
            // The type comes from the combo when the type row is shown; otherwise the default from
            // the configuration is used, or 0 if none matches.
            if (addTypeTransactionToPopUp) {
                TransactionTypeDescriptor descriptorTypeTransaction = (TransactionTypeDescriptor) comboTypeTransaction.getSelectedItem();
                if (descriptorTypeTransaction == null) {
                    AxsDialogs.errorDialog("Unable to save transaction: transaction type has not been selected.");
                    return;
                }

                transactionTypeMask = descriptorTypeTransaction.getTransactionTypeMask();
            } else
                transactionTypeMask = valueDefaultMask();

            // -1 means no reason. It is replaced only when the reason row is shown and its
            // checkbox is ticked.
            int idReason = -1;
            if (addReasonToPopUp) {
                if (checkBoxInsertReason.isSelected()) {
                    Descriptor descriptorReason = (Descriptor) comboReason.getSelectedItem();
                    try {
                        // The reason's own code is read from its bean, which is cast to
                        // ExtReasonBean, rather than using the descriptor id. A remote failure
                        // aborts the whole insert.
                        idReason = ((ExtReasonBean) ServiceManager.instance().readBean(descriptorReason.getId(), (short) 9)).getCode();
                    } catch (RemoteException e) {
                        AxsDialogs.errorDialog("Unable to save transaction with reason." + e.getMessage(), e);
                        return;
                    }
                }
            }

            InsertTransactionCommand itc = new InsertTransactionCommand(
                    (SystemUserBean) getBean(),
                    terminalDescriptor,
                    onEntry,
                    selectedDate,
                    transactionTypeMask,
                    (short) 363,
                    idReason);

            // Filled before the send so callPropagate can use them once the insert succeeds; the
            // zone is whatever reloadLabelZone last resolved for the current terminal and
            // direction.
            args[0] = new Integer(((SystemUserBean) getBean()).getId());
            args[1] = new Integer(arrivalZoneId);
            args[2] = new Long(selectedDate.getTime());

            // The card key is optional: with no technology selected, or when the format read fails
            // (which is only logged), the transaction is sent without a card.
            if (addCardToPopUp) {
                CardTechnology cardTech = (CardTechnology) comboCardCode.getSelectedItem();
                if (cardTech != null) {
                    try {
                        CardFormatBean cardFormat = (CardFormatBean) ServiceManager.instance().readBean(cardTech.getCardFormatId(), (short) 14);
                        // The CardKey takes the format's formatId, while setCardFormatId takes the
                        // format bean's id; these are two different identifiers.
                        itc.setCardKey(new CardKey(cardTech.getCode(), cardFormat.getFormatId()));
                        itc.setCardFormatId(cardFormat.getId());
                    } catch (RemoteException e) {
                        GuiLogger.printEx(e);
                    }
                }
            }


            // --- set policy
            policyOpenGate();

            Boolean entered = null;
            try {
                CommandResult result = ServiceManager.instance().beanCommand(itc);
                // On a reported error the method returns before saveChoices, so the dialog
                // selections are not saved.
                if (result.hasError()) {
                    AxsDialogs.unknownError(result.getException());
                    GuiLogger.printEx(result.getException());
                    return;
                } else {
                    entered = (Boolean) result.getResult();
                    if (entered.booleanValue()) {
                        // callPropagate runs first. If it propagated, it has already reported or
                        // deferred its own text. If not, the plain success message appears only
                        // when no gate step follows, since that step's dialog repeats the message.
                        // A RemoteException from propagation lands in the catch below.
                        if (!callPropagate() && !executeCommandOpenGate)
                            AxsDialogs.infoDialog(ResourceManager.getString("commandsUser.forcingTransaction.Insert"));

                        // The recent transactions view is refreshed only when the server reports
                        // the transaction as entered.
                        reloadTransactionAndZone();
                    }
                }
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
                AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[]{e.toString()}));
                return;
            }

            // The gate opens only when the policy asks for it and the insert reported true.
            if (executeCommandOpenGate && entered.booleanValue())
                executeCommandOpenGate(terminalDescriptor, onEntry, entered);
        }

        // Reached only on confirmed paths with no early return, including an insert that reported
        // false.
        if (isConfirmed) {
            saveChoices();
        }
    }

    /**
     * Stores the current selections through the named AxsComboBox instances. The reason and type
     * combos are checked for null because they may not exist, depending on rights.
     */
    private void saveChoices() {
        if (comboReason != null)
            comboReason.saveSelectedItem();
        comboTerminal.saveSelectedItem();
        comboTerminalEntry.saveSelectedItem();
        if (comboTypeTransaction != null)
            comboTypeTransaction.saveSelectedItem();
    }

    private void reloadTransactionAndZone() {
        // Looks up a sibling editor by property name; if it is absent, nothing is refreshed.
        LastTransactionsEditor lte = (LastTransactionsEditor) getEditor("recentTransactions");
        if (lte!=null)
            lte.rebuildTableAndLastZone();
    }

    private void buildPopUp() {
        // Rights are read once here, so the dialog layout does not change until the editor is
        // built again.
        addDateToPopUp = ServiceManager.instance().hasRight(getBeanType(), "panel.controlsUserPanel.commands.commandTransactionUser.insertTimestamp");
        addTypeTransactionToPopUp = ServiceManager.instance().hasRight(getBeanType(), "panel.controlsUserPanel.commands.commandTransactionUser.insertTypeTransaction");
        addReasonToPopUp = ServiceManager.instance().hasRight(getBeanType(), "panel.controlsUserPanel.commands.commandTransactionUser.insertReason");

        // Must precede buildComboTypeTransaction, which uses the default name to preselect a type.
        loadValueDefTypeTransaction();

        buildComboTerminal();
        buildComboTerminalEntry();
        buildComboTypeTransaction();

        addCardToPopUp = true;
        // buildComboCardCode reads comboCard's selected card to list its technologies.
        buildComboCard(); // must be called before buildComboCardCode
        buildComboCardCode();

        // Card rows appear only when the user has at least one card and the selected card has at
        // least one technology.
        if ((comboCard.getItemCount() == 0) || (comboCardCode.getItemCount() == 0))
            addCardToPopUp = false;

        // Created even when the date row is hidden; commandForcingTransaction reads it only when
        // addDateToPopUp is set.
        timestampTransaction = TinyPanelFactory.createMediumDateTimeTextField();
        timestampTransaction.setDate(new Date());
        timestampTransaction.setPreferredSize(new Dimension(250, 25));

        panelPouUp = new JPanel();
        panelPouUp.setLayout(new GridBagLayout());
        // One constraints object is reused for every add. GridBagLayout copies the constraints on
        // add, so later changes do not move components already placed.
        GridBagConstraints gridBagConstr1 = new GridBagConstraints();
        gridBagConstr1.gridx = 0;
        gridBagConstr1.gridy = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.VERTICAL;
        gridBagConstr1.weightx = 1.0;


        gridBagConstr1.gridx = 1;
        gridBagConstr1.gridy = 0;
        gridBagConstr1.insets.top = 0;
        gridBagConstr1.insets.left = 0;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction")), gridBagConstr1);

        // Row counter: each optional block advances it only when it adds its row, so shown rows
        // pack without gaps.
        int gridy = 1;
        if(addDateToPopUp) {
            // The checkbox row spans two columns, so gridwidth is set back to 1 before the label
            // and field pairs that follow.
            buildRowUseWsmTime(gridy, gridBagConstr1, panelPouUp);
            gridBagConstr1.gridwidth = 1;
            gridy++;

            gridBagConstr1.gridx = 1;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 0;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.timestamp")), gridBagConstr1);

            gridBagConstr1.gridx = 2;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 3;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(timestampTransaction, gridBagConstr1);

            gridy++;
        }

        gridBagConstr1.gridx = 1;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 0;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.selectTerminal")), gridBagConstr1);

        gridBagConstr1.gridx = 2;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 3;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(comboTerminal, gridBagConstr1);

        gridy++;

        gridBagConstr1.gridx = 1;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 0;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.versus")), gridBagConstr1);

        gridBagConstr1.gridx = 2;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 3;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(comboTerminalEntry, gridBagConstr1);

        gridy++;

        // Filled before it is added. reloadLabelZone needs comboTerminal and comboTerminalEntry,
        // which are built above.
        labelZone = new JLabel();
        reloadLabelZone();

        gridBagConstr1.gridx = 1;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 0;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.Arrivalzone")), gridBagConstr1);

        gridBagConstr1.gridx = 2;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 3;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        panelPouUp.add(labelZone, gridBagConstr1);

        gridy++;

        // Both card rows are added together: the card, then its code or technology.
        if (addCardToPopUp) {
            gridBagConstr1.gridx = 1;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 0;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.selectCard")), gridBagConstr1);

            gridBagConstr1.gridx = 2;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 3;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(comboCard, gridBagConstr1);

            gridy++;

            gridBagConstr1.gridx = 1;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 0;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.selectCardCode")), gridBagConstr1);

            gridBagConstr1.gridx = 2;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 3;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(comboCardCode, gridBagConstr1);

            gridy++;
        }

        if (addTypeTransactionToPopUp) {
            gridBagConstr1.gridx = 1;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 0;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(new JLabel(ResourceManager.getString("commandsUser.forcingTransaction.TypeTransaction")), gridBagConstr1);

            gridBagConstr1.gridx = 2;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 3;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            panelPouUp.add(comboTypeTransaction, gridBagConstr1);

            gridy++;
        }

        if (addReasonToPopUp) {
            gridBagConstr1.gridx = 1;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 0;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            // Starts unticked, so no reason is sent unless the user ticks it.
            checkBoxInsertReason = new JCheckBox(ResourceManager.getString("commandsUser.forcingTransaction.Reason"), false);
            checkBoxInsertReason.addActionListener(new CommandTransactionUserEditorClosure(this));
            panelPouUp.add(checkBoxInsertReason, gridBagConstr1);

            gridBagConstr1.gridx = 2;
            gridBagConstr1.gridy = gridy;
            gridBagConstr1.insets.top = 5;
            gridBagConstr1.insets.left = 3;
            gridBagConstr1.insets.bottom = 0;
            gridBagConstr1.insets.right = 0;
            gridBagConstr1.anchor = GridBagConstraints.WEST;
            gridBagConstr1.fill = GridBagConstraints.NONE;
            gridBagConstr1.weightx = 1.0;
            // Must come after the checkbox is created, because buildComboReason disables that
            // checkbox when there are no reasons.
            buildComboReason();
            panelPouUp.add(comboReason, gridBagConstr1);
        }
    }

    /**
     * The combo is disabled when there are no terminals. Selecting one fires RELOAD_ZONE, which
     * recomputes the arrival zone label.
     */
    private void buildComboTerminal() {
        Object[] arrayDescriptors = loadDescriptorsTerminal();
        comboTerminal = new AxsComboBox("CommandTransactionUserEditor.terminal", arrayDescriptors);
        comboTerminal.setEnabled(arrayDescriptors != null && arrayDescriptors.length > 0);
        comboTerminal.setRenderer(new DescriptorComboRenderer());
        comboTerminal.setPreferredSize(new Dimension(250, 25));
        comboTerminal.addActionListener(this);
        comboTerminal.setActionCommand(COMMAND_RELOAD_ZONE);
    }

    /**
     * No action command is set, so the combo keeps Swing's default "comboBoxChanged", which
     * matches no branch in actionPerformed. The combo starts hidden.
     */
    private void buildComboReason() {
        Object[] arrayDescriptors = loadDescriptorsReason();
        if (arrayDescriptors.length <= 0)
            checkBoxInsertReason.setEnabled(false);
        comboReason = new AxsComboBox("CommandTransactionUserEditor.reason", arrayDescriptors);
        comboReason.setRenderer(new DescriptorComboRenderer());
        comboReason.setPreferredSize(new Dimension(250, 25));
        comboReason.addActionListener(this);
        comboReason.setVisible(false);
    }

    private void buildComboTypeTransaction() {
        // Without the right the combo is null, and code that uses it either checks for null or
        // runs only when addTypeTransactionToPopUp is set.
        if (!addTypeTransactionToPopUp) {
            comboTypeTransaction = null;
            return;
        }

        Object[] arrayDescriptors = loadDescriptorsTypeTransaction();
        comboTypeTransaction = new AxsComboBox("CommandTransactionUserEditor.typeTransaction", arrayDescriptors);
        comboTypeTransaction.setRenderer(new DescriptorComboRenderer());
        comboTypeTransaction.setPreferredSize(new Dimension(250, 25));
        // The default is applied only when the combo restored no saved selection and a default
        // name exists. The first descriptor whose name matches ignoring case wins, so a default of
        // "manual" selects a type named "MANUAL".
        if ((comboTypeTransaction.getSelectedIndex() == -1) && (!defTypeTransaction.equals(""))) {
            for (int i = 0; i < arrayDescriptors.length; i++)
                if (((TransactionTypeDescriptor) arrayDescriptors[i]).getName().equalsIgnoreCase(defTypeTransaction)) {
                    comboTypeTransaction.setSelectedIndex(i);
                    break;
                }
        }
    }

    private void buildComboTerminalEntry() {
        // Fixed order: index 0 is entry and index 1 is exit; other code treats index 0 or less as
        // entry.
        Object[] names = {
                new String(ResourceManager.getString("Transaction.entryValue")),
                new String(ResourceManager.getString("Transaction.exitValue")) };

        comboTerminalEntry = new AxsComboBox("CommandTransactionUserEditor.transactionEntry", names);
        // Falls back to entry when no saved selection was restored.
        if (comboTerminalEntry.getSelectedIndex() == -1)
            comboTerminalEntry.setSelectedIndex(0);
        comboTerminalEntry.setRenderer(new DescriptorComboRenderer());
        comboTerminalEntry.setPreferredSize(new Dimension(250, 25));
        comboTerminalEntry.addActionListener(this);
        comboTerminalEntry.setActionCommand(COMMAND_RELOAD_ZONE);
    }

    private void buildComboCard() {
        Object[] arrayDescriptors = loadDescriptorsCard();
        comboCard = new AxsComboBox("CommandTransactionUserEditor.card", arrayDescriptors);
        comboCard.setRenderer(new DescriptorComboRenderer());
        comboCard.setPreferredSize(new Dimension(250, 25));

        // With one card or none there is nothing to choose, so the combo is disabled.
        if (comboCard.getItemCount() <= 1)
            comboCard.setEnabled(false);
        else
            comboCard.setEnabled(true);

        // The first card is preselected when nothing was restored, so buildComboCardCode has a
        // card to read.
        if (comboCard.getItemCount() > 0)
            if (comboCard.getSelectedIndex() == -1)
                comboCard.setSelectedIndex(0);
        // Changing the card fires UPDATE_CARD_CODE, which rebuilds the technology list for the new
        // card.
        comboCard.addActionListener(this);
        comboCard.setActionCommand(COMMAND_UPDATE_CARD_CODE);
    }

    /**
     * Runs at build time and again on every card change. Only the first call creates the combo and
     * loads the card format map; later calls just replace the items.
     */
    private void buildComboCardCode() {
        Object[] arrayDescriptors = loadDescriptorsCardCode();

        if (comboCardCode == null) {
            buildCardCodeList();
            comboCardCode = new AxsComboBox();
            comboCardCode.setName("CommandTransactionUserEditor.cardCode");
            comboCardCode.setPreferredSize(new Dimension(250, 25));
            comboCardCode.setRenderer(new CardCodeComboRenderer(this));
        }
        // Clears the previous card's technologies before listing the current card's.
        comboCardCode.removeAllItems();
        for (int i = 0; i < arrayDescriptors.length; i++)
            comboCardCode.addItem(arrayDescriptors[i]);

        // The combo is enabled only with two or more technologies, and the first one is
        // preselected when none is selected.
        if (comboCardCode.getItemCount() <= 1)
            comboCardCode.setEnabled(false);
        else
            comboCardCode.setEnabled(true);

        if (comboCardCode.getItemCount() > 0)
            if (comboCardCode.getSelectedIndex() == -1)
                comboCardCode.setSelectedIndex(0);
    }

    private Object[] loadDescriptorsTerminal() {
        // Terminals of every type listed by BaseBeanMetaData.getTerminalTypes are offered together
        // in one combo.
        final short[] couplesTypes = BaseBeanMetaData.getTerminalTypes();
        BeanProvider bp = new BeanProvider(couplesTypes);
        return GuiUtils.toArray(bp.getCollection());
    }

    private Object[] loadDescriptorsReason() {
        BeanProvider bp = new BeanProvider((short) 9);
        return GuiUtils.toArray(bp.getCollection());
    }

    private Object[] loadDescriptorsTypeTransaction() {
        try {
            return ServiceManager.instance().readDescriptor((short) 21).toArray();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
            return new Object[0];
        }
    }

    private Object[] loadDescriptorsCard() {
        try {
            CardFilter cardFilter = new CardFilter();
            cardFilter.setEnabled((byte) 2);
            int idUser = ((SystemUserBean) getBean()).getId();
            cardFilter.setUserId(idUser);
            // The card query runs only for a positive user id; otherwise, or on a remote failure,
            // the list is empty.
            if (idUser > 0)
                return ServiceManager.instance().readDescriptor((short) 47, cardFilter).toArray();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }

        return new Object[0];
    }

    /**
     * Returns the selected card's technologies with null slots dropped. It returns an empty array
     * when no card is selected, the id is not positive, or the read fails.
     */
    private Object[] loadDescriptorsCardCode() {
        try {
            if (comboCard.getSelectedIndex() != -1) {
                int idCard = ((CardDescriptor) comboCard.getSelectedItem()).getId();
                if (idCard > 0) {
                    CardTechnology[] arrayTecnologies = ((CardBean) ServiceManager.instance().readBean(
                            idCard,
                            (short) 47)).getTechnologies();

                    List list = new ArrayList();
                    for (int i = 0; i < arrayTecnologies.length; i++)
                        if (arrayTecnologies[i] != null)
                            list.add(arrayTecnologies[i]);

                    return list.toArray();
                }
            }
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        return new Object[0];
    }

    private void buildCardCodeList() {
        try {
            // The map is assigned only after the read succeeds, so a remote failure leaves
            // mapCardFormat null.
            Collection c = ServiceManager.instance().readBean((short) 14, new CardFormatFilter());
            mapCardFormat = new HashMap<Integer, CardFormatBean>();
            Iterator itCardFmt = c.iterator();
            while (itCardFmt.hasNext()) {
                CardFormatBean cardFormat = (CardFormatBean) itCardFmt.next();
                mapCardFormat.put(new Integer(cardFormat.getId()), cardFormat);
            }
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
    }


    /**
     * Read again on every valueDefaultMask call, so a configuration change applies to the next
     * transaction without rebuilding the editor.
     */
    private void loadValueDefTypeTransaction() {
        try {
            defTypeTransaction = ServiceManager.instance().getStartupConfiguration().getStartSettings().getTransactionManualType();
        } catch(RemoteException e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Keeps the selection across a reload: it remembers the descriptor, swaps the model, then
     * reselects the item with the same id through GuiUtils.findId. Reselecting fires the combo's
     * action and so refreshes the zone label.
     */
    private void reloadComboTerminal() {
        BaseDescriptor descriptorSelected = (BaseDescriptor) comboTerminal.getSelectedItem();
        Object[] arrayDescriptors = loadDescriptorsTerminal();
        comboTerminal.setEnabled(arrayDescriptors.length > 0);
        comboTerminal.setModel(new DefaultComboBoxModel<Object>(arrayDescriptors));
        if (descriptorSelected != null)
            comboTerminal.setSelectedItem(GuiUtils.findId(comboTerminal, descriptorSelected.getId()));
    }

    private void reloadComboReason() {
        if (!addReasonToPopUp)
            return;

        BaseDescriptor descriptorSelected = (BaseDescriptor) comboReason.getSelectedItem();
        Object[] arrayDescriptors = loadDescriptorsReason();
        // The reason checkbox is enabled again once reasons exist, and disabled when the list
        // becomes empty.
        checkBoxInsertReason.setEnabled(arrayDescriptors.length > 0);
        comboReason.setModel(new DefaultComboBoxModel<Object>(arrayDescriptors));
        if (descriptorSelected != null)
            comboReason.setSelectedItem(GuiUtils.findId(comboReason, descriptorSelected.getId()));
    }

    /**
     * Does nothing without the type right, since the combo is then null.
     */
    private void reloadComboTypeTransaction() {
        if (!addTypeTransactionToPopUp)
            return;

        TransactionTypeDescriptor descriptorSelected = (TransactionTypeDescriptor) comboTypeTransaction.getSelectedItem();
        comboTypeTransaction.setModel(new DefaultComboBoxModel<Object>(loadDescriptorsTypeTransaction()));
        if (descriptorSelected != null)
            comboTypeTransaction.setSelectedItem(GuiUtils.findId(comboTypeTransaction, descriptorSelected.getId()));
    }


    private void reloadLabelZone() {
        try {
            // The label shows "-" until a zone name is found.
            labelZone.setText("-");

            BaseDescriptor descriptorTerminal = (BaseDescriptor) comboTerminal.getSelectedItem();
            if (descriptorTerminal == null)
                return;

            boolean isInsertTransactionInEntryMode = comboTerminalEntry.getSelectedIndex() <= 0;
            byte idTemp = -1;
            int zoneIn = 0;
            int zoneOut = 0;

            // Each terminal kind keeps its type mask and zone pair on a different bean. Types 5
            // and 72 read the zones from the linked ExtGateBean, type 216 from the linked
            // ExtXioGateBean, type 166 from the lock bean itself, and any other type from an
            // ExtLegacyDeviceBean.
            switch (descriptorTerminal.getType()) {
                case 5:
                case 72:
                    ExtTerminalBean bean = (ExtTerminalBean) ServiceManager.instance().readBean(
                            descriptorTerminal.getId(),
                            descriptorTerminal.getType());

                    if (bean != null) {
                        idTemp = bean.getTransactionTypeMask();
                        ExtGateBean gateBean = (ExtGateBean) ServiceManager.instance().readBean(
                                bean.getGateId(), (short) 1);
                        if (gateBean != null) {
                            zoneIn = gateBean.getEnteringReachedZone();
                            zoneOut = gateBean.getExitingReachedZone();
                        }
                    }
                    break;
                case 166:
                    ExtMechatronicsLockBean lockBean = (ExtMechatronicsLockBean) ServiceManager.instance().readBean(
                    		descriptorTerminal.getId(),
                    		descriptorTerminal.getType());

                	if (lockBean != null) {
                   		idTemp = lockBean.getTransactionTypeMask();
                   		zoneIn = lockBean.getZoneIn();
                   		zoneOut = lockBean.getZoneOut();
                	}
                	break;
                case 216:
                    ExtXioTerminalBean xioTermBean = (ExtXioTerminalBean) ServiceManager.instance().readBean(
                            descriptorTerminal.getId(),
                            descriptorTerminal.getType());
                    if (xioTermBean != null) {
                        idTemp = xioTermBean.getTransactionTypeMask();
                        ExtXioGateBean xioGateBean = (ExtXioGateBean) ServiceManager.instance().readBean(
                                xioTermBean.getGateId(), (short) 215);
                        if (xioGateBean != null) {
                            zoneIn = xioGateBean.getEnteringReachedZone();
                            zoneOut = xioGateBean.getExitingReachedZone();
                        }
                    }
                    break;
                default:
                    ExtLegacyDeviceBean controllerBean = (ExtLegacyDeviceBean) ServiceManager.instance().readBean(
                            descriptorTerminal.getId(),
                            descriptorTerminal.getType());

                    if (controllerBean != null) {
                        idTemp = controllerBean.getTransactionTypeMask();
                        zoneIn = controllerBean.getEnteringReachedZone();
                        zoneOut = controllerBean.getExitingReachedZone();
                    }
                    break;
            }

            // --- ora determino la zona di arrivo in base all'entrata o uscita dal terminale ...
            int idZone = 0;
            arrivalZoneId = idZone;
            // A zone is resolved only when both directions have one. Example: zoneIn 4, zoneOut 7
            // with exit selected reads zone 7, shows its name and sets arrivalZoneId to 7. If
            // either value is 0, the label stays "-" and arrivalZoneId stays 0.
            if (zoneIn != 0 && zoneOut != 0) {
                if (isInsertTransactionInEntryMode)
                    idZone = zoneIn;
                else
                    idZone = zoneOut;
                ExtZoneBean zoneBean = (ExtZoneBean) ServiceManager.instance().readBean(idZone, (short) 2);
                if (zoneBean != null) {
                    labelZone.setText(zoneBean.getName());
                    arrivalZoneId = idZone;
                }
            }


            // --- ... e la tipologia di transazione predefinita dettata dal terminale
            if (idTemp != -1) {
                // Preselects the first type whose mask equals the terminal's mask; -1 means no
                // terminal bean was read, and the selection is then left as it is.
                for (int i = 0; i < comboTypeTransaction.getItemCount(); i++) {
                    TransactionTypeDescriptor descTmp = (TransactionTypeDescriptor) comboTypeTransaction.getItemAt(i);
                    if (descTmp.getTransactionTypeMask() == idTemp) {
                        comboTypeTransaction.setSelectedIndex(i);
                        break;
                    }
                }
            }
            return;
        } catch (Exception e) {
            // Any failure is only logged, and the label keeps whatever text it had at that point.
            GuiLogger.printEx(e);
        }
    }

    /**
     * Default mask used when the type row is hidden. It returns 0 when the configured name is
     * empty or no descriptor matches; otherwise it returns the mask of the first case-insensitive
     * name match.
     */
    private byte valueDefaultMask() {
        loadValueDefTypeTransaction();
        if(defTypeTransaction.equals(""))
            return 0;

        byte idTemp = 0;
        Object arrayDescriptors[] = loadDescriptorsTypeTransaction();
        for (int i = 0; i < arrayDescriptors.length; i++)
            if (((TransactionTypeDescriptor) arrayDescriptors[i]).getName().equalsIgnoreCase(defTypeTransaction)) {
                idTemp = ((TransactionTypeDescriptor) arrayDescriptors[i]).getTransactionTypeMask();
                break;
            }

        return idTemp;
    }

    @Override
    public JComponent getComponentEditor() {
        return panel;
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Button clicks and combo changes are routed by action command; combos with any other
        // command, such as the reason combo, are ignored.
        if (e.getSource() instanceof JButton) {
            if (((JButton) e.getSource()).getActionCommand().compareTo(COMMAND_FORCING_TRANSACTION) == 0)
                commandForcingTransaction();
        }
        if (e.getSource() instanceof JComboBox) {
            JComboBox boxTmp = (JComboBox) e.getSource();
            if (boxTmp.getActionCommand().compareTo(COMMAND_RELOAD_ZONE) == 0)
                reloadLabelZone();
            else
                if (boxTmp.getActionCommand().compareTo(COMMAND_UPDATE_CARD_CODE) == 0)
                    buildComboCardCode();
        }
    }

    @Override
    public void objectChanged(ObjectChangeEvent event) {
        // The button is enabled only for an event of type code 1 whose bean type and id match this
        // editor's bean.
        if (event.getEventType() == 1 && (event.getBeanType() == super.getBeanType()) && event.getBeanId() == getBeanId())
            buttonTransaction.setEnabled(true);
    }

    // --------------------------------------------------------
    // --- methods for open gate
    // --------------------------------------------------------

    private boolean policyOpenGate() {
        // Settings are loaded fresh on every call. ASK_TO_OPEN_GATE opens the gate after a
        // confirmation, OPEN_GATE opens it without one, and anything else leaves the gate closed.
        PlantSettings ps = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);

        switch (ps.getForceTransactionWithOpenGatePolicy()) {
            case ASK_TO_OPEN_GATE:
                executeCommandOpenGate = true;
                confirmCommand = true;
                break;
            case OPEN_GATE :
                executeCommandOpenGate = true;
                confirmCommand = false;
                break;
            case NOT_OPEN_GATE :
            default:
                executeCommandOpenGate = false;
                confirmCommand = true;

        }

        return executeCommandOpenGate;
    }

    /**
     * executed the beanCommand openEntryOneShot or openExitOneShot
     *
     * @param d descriptor
     * @param isEntry boolean
     */
    private void executeCommandOpenGate(BaseDescriptor d, boolean isEntry, Boolean entered) {
        // --- search the father
        short type = d.getType();
        // The dialog text begins with the insertion message and any propagation output, and the
        // gate command appends its own output after that. Types 5 and 72 open their parent (read
        // as type code 1 through the ChildDescriptor's parent id), the listed types open
        // themselves, and any other type is only logged. The dialog is shown in every case.
        JTextArea txtInfo = new JTextArea();
        txtInfo.append(ResourceManager.getString("commandsUser.forcingTransaction.Insert") + "\n");
        if(textPropagate != null)
            txtInfo.append(textPropagate);
        switch (type) {
            case 5:
            case 72:
                int parentId = ((ChildDescriptor) d).getParentId();
                try {
                    BaseDescriptor parent = ServiceManager.instance().getDescriptor((short) 1, parentId);
                    coreExecuteCommandOpenGate((short) 1, parent, isEntry, txtInfo);
                } catch (RemoteException e) {
                    GuiLogger.printEx(e);
                }
                break;
            case 82:
            case 93:
            case 94:
            case 111:
            case 121:
            case 123:
                coreExecuteCommandOpenGate(type, d, isEntry, txtInfo);
                break;
            default :
                GuiLogger.error(this.getClass(), "function executeCommandOpenGate - type:" + "case not managed");
        }


        // Read-only, with the caret at the start so the top of the text is visible, and a copy
        // menu attached.
        txtInfo.setEditable(false);
        txtInfo.setCaretPosition(0);
        txtInfo.addMouseListener(new CopyCutPasteMenu(true, false, false, true));
        JScrollPane scrollPane = new JScrollPane(txtInfo);
        scrollPane.setPreferredSize(new Dimension(600, 320));
        AxsDialogs.dialogOk(new Object[]{"", scrollPane}, 1);
    }

    /**
     * The direction chooses the one-shot command name, which GuiRemoteIntrospector resolves for
     * the given type. The command runs only for a non-null descriptor with a non-zero id and a
     * resolved method. When confirmCommand is set, ConfirmCommandsManager must approve first.
     * Output goes into txtInfo.
     */
    private void coreExecuteCommandOpenGate(short type, BaseDescriptor d, boolean isEntry, JTextArea txtInfo) {
        String functionPar2 = "";
        if (isEntry)
            functionPar2 = "openEntryOneShot";
        else
            functionPar2 = "openExitOneShot";

        Method commandToExecute =
                GuiRemoteIntrospector.getCommand(type, functionPar2, false);

        // --- execute!
        if ((d != null) && (d.getId() != 0) && (commandToExecute != null)) {
            ConfirmInfo info = new ConfirmInfo();

            if (confirmCommand) {
                if (ConfirmCommandsManager.confirmCommand(d, functionPar2, info))
                    CommandManager.executeCommandNoDialog(commandToExecute, d, txtInfo, info);
            } else
                CommandManager.executeCommandNoDialog(commandToExecute, d, txtInfo, info);
        }
    }


    /**
     * Propagates the user's zone only when the server time option exists and is ticked and an
     * arrival zone was resolved. The result is shown here only when no gate step follows, because
     * executeCommandOpenGate appends textPropagate to its own dialog. It returns whether
     * propagation ran.
     */
    private boolean callPropagate() throws RemoteException {
        textPropagate = "";
        if(checkUseWsmTime == null || !checkUseWsmTime.isSelected() || arrivalZoneId == 0) {
            GuiLogger.debug(this.getClass(), "it isn't necessary to change zone");
            return false;
        }
        else {
            textPropagate = ApbCommandsWorker.propagate(args, null, "changeApbUserZone");
            if (!executeCommandOpenGate)
                AxsDialogs.infoDialog( textPropagate );
            return true;
        }
    }

    /**
     * The checkbox spans both columns. The caller resets gridwidth afterwards because the same
     * constraints object is reused.
     */
    private void buildRowUseWsmTime(int gridy, GridBagConstraints gridBagConstr1, JPanel panelPouUp) {
        gridBagConstr1.gridx = 1;
        gridBagConstr1.gridy = gridy;
        gridBagConstr1.gridwidth = 2;
        gridBagConstr1.insets.top = 5;
        gridBagConstr1.insets.left = 0;
        gridBagConstr1.insets.bottom = 0;
        gridBagConstr1.insets.right = 0;
        gridBagConstr1.anchor = GridBagConstraints.WEST;
        gridBagConstr1.fill = GridBagConstraints.NONE;
        gridBagConstr1.weightx = 1.0;
        checkUseWsmTime = new JCheckBox(ResourceManager.getString("commandsUser.forcingTransaction.useWsmTime"), false);
        checkUseWsmTime.addActionListener(new CommandTransactionUserEditorClosure2(this));
        panelPouUp.add(checkUseWsmTime, gridBagConstr1);
    }

    /**
     * Package-level static accessors that let other classes in this package read these private
     * fields; the card format map they expose may be null.
     */
    static JCheckBox access$000(CommandTransactionUserEditor editor) {
        return editor.checkBoxInsertReason;
    }

    static AxsComboBox access$100(CommandTransactionUserEditor editor) {
        return editor.comboReason;
    }

    static JCheckBox access$300(CommandTransactionUserEditor editor) {
        return editor.checkUseWsmTime;
    }

    static DateTextField access$400(CommandTransactionUserEditor editor) {
        return editor.timestampTransaction;
    }

    static Map access$500(CommandTransactionUserEditor editor) {
        return editor.mapCardFormat;
    }
}

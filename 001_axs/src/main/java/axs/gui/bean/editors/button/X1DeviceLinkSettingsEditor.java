/*
 * Swing property editor for a device's link settings: the user picks an ethernet or modem link,
 * enters the address or phone number, and for modems also a modem type and a list of scheduled
 * call times. createTogglePanel must run first, since it builds every component the other methods
 * use. setValue copies a LinkSettings into the widgets through setLinkSettings, getValue builds a
 * fresh LinkSettings from them, and checkValidity checks the text field against the current type.
 * The shared byte field type decides which widgets are shown and how input is checked, while arm
 * and destroy add and remove the listeners that mark the property as modified. print renders a
 * LinkSettings or LegacyDeviceSettings value as labelled text lines.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditorUtils;
import axs.gui.components.panels.SimpleTimeSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.UppercaseTextField;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.ChorusTerminalSettings;
import axs.object.beans.LegacyDeviceSettings;
import axs.object.beans.LinkSettings;
import axs.object.beans.chorus.Schedule;
import axs.object.beans.chorus.ScheduledCall;
import axs.util.StringUtils;
import axs.util.TextUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The editor is its own action, document and change listener, and each of those callbacks only
 * calls setPropertyChanged(true).
 */
public class X1DeviceLinkSettingsEditor extends PanelToggleButtonEditor implements ActionListener, DocumentListener, ChangeListener {

    private JLabel typeLabel;

    private JLabel fieldLabel;

    private JLabel modemTypeLabel;

    private JLabel listLabel;

    private JComboBox typeCombo;

    private JTextField textField;

    private JComboBox modemTypeCombo;

    private SimpleTimeSwapPanel list;

    private ActionListener comboListener;

    private ActionListener listNorthButtonListener;

    private ActionListener listSouthButtonListener;

    /**
     * Index, not id, of the type selected when the panel is built; with the default items, index 0
     * is the ethernet entry with id 0.
     */
    private final int defaultTypeIndex;

    /**
     * Current link type id: every switch here treats 0 as ethernet and 2 as modem, and any other
     * value shows no widget set and passes validation. In this class it changes only through
     * setLinkSettings and access$002.
     */
    private byte type;

    public X1DeviceLinkSettingsEditor() {
        this(null);
    }

    /**
     * A null items array falls back to the two default entries; a caller-supplied array is used as
     * given, and its ids must match the 0 and 2 cases of the switches for the widgets to react.
     */
    public X1DeviceLinkSettingsEditor(IdItem[] items) {
        forceType = false;//default is false
        defaultTypeIndex = 0;//first link type in the combo

        // 0: ethernet, 2: modem
        this.items = (items == null) ? new IdItem[]{
                new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet")),
                new IdItem(2, ResourceManager.getString("LegacyDevice.linkSettings.modem"))
        } : items;
    }

    /**
     * Set to false in the shown constructor, so setEnabled passes its argument straight to the
     * type combo.
     */
    private final boolean forceType;

    private final IdItem[] items;

    /**
     * Eight modem entries with ids 0 to 7; the stored modem id is selected back by id, so their
     * order in the combo does not change stored values.
     */
    private IdItem[] modemTypes = {
            new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.modem.0")),
            new IdItem(1, ResourceManager.getString("LegacyDevice.linkSettings.modem.1")),
            new IdItem(2, ResourceManager.getString("LegacyDevice.linkSettings.modem.2")),
            new IdItem(3, ResourceManager.getString("LegacyDevice.linkSettings.modem.3")),
            new IdItem(4, ResourceManager.getString("LegacyDevice.linkSettings.modem.4")),
            new IdItem(5, ResourceManager.getString("LegacyDevice.linkSettings.modem.5")),
            new IdItem(6, ResourceManager.getString("LegacyDevice.linkSettings.modem.6")),
            new IdItem(7, ResourceManager.getString("LegacyDevice.linkSettings.modem.7")),
    };

    @Override
    public void createTogglePanel() {
        super.createTogglePanel();

        // The combos and the text field share one 160x25 preferred size so their rows line up.
        Dimension dim = new Dimension(160, 25);
        IdItemComboRenderer renderer = new IdItemComboRenderer();

        typeCombo = new JComboBox(items);
        typeCombo.setPreferredSize(dim);
        typeCombo.setRenderer(renderer);

        textField = new UppercaseTextField();
        textField.setPreferredSize(dim);
        textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
        // The document caps input at 30 characters, the same upper bound that checkValidity
        // applies to phone numbers.
        textField.setDocument(new LimitedTextDocument(30));
        Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
        textField.setBorder(border);

        //ordino l'array di combo modemType
        Arrays.sort(modemTypes);

        modemTypeCombo = new JComboBox(modemTypes);
        modemTypeCombo.setPreferredSize(dim);
        modemTypeCombo.setRenderer(renderer);

        list = new SimpleTimeSwapPanel();

        // comboListener is registered here, before arm, so it stays attached even while the editor
        // is read-only; only destroy removes it.
        comboListener = new X1DeviceLinkSettingsEditorClosure(this);
        typeCombo.addActionListener(comboListener);

        typeLabel = add("LegacyDevice.linkSettings.linkType", typeCombo);
        modemTypeLabel = add("LegacyDevice.linkSettings.modemType", modemTypeCombo);
        // Empty key because the label text is filled later by chorusEthernetSelected or
        // chorusModemSelected according to the type.
        fieldLabel = add("", textField);
        listLabel = add("LegacyDevice.linkSettings.scheduledCalls", list);

        // Starts on defaultTypeIndex, which with the default items is the ethernet entry.
        typeCombo.setSelectedIndex(defaultTypeIndex);
    }

    /**
     * Shows the widget set for the current type; a type other than 0 or 2 leaves visibility
     * unchanged. APB controls are refreshed with true for every type except modem (2).
     */
    private void refreshVisibles() {
        switch (type) {
            case 0:
                chorusEthernetSelected();
                break;
            case 2:
                chorusModemSelected();
                break;
        }
        PropertyEditorUtils.refreshApbControls(this, type != 2);
    }

    /**
     * Shows only the address row; the text field is cleared, so a caller restoring a stored
     * address must set it afterwards, as setLinkSettings does.
     */
    private void chorusEthernetSelected() {
        //la textField e' il nome host o l' indirizzo IP
        fieldLabel.setVisible(true);
        AxsPropertyUtils.fillPropertyLabel(fieldLabel, "LegacyDevice.linkSettings.linkAddress");
        textField.setVisible(true);
        textField.setText("");
        CopyCutPasteMenu menu = new CopyCutPasteMenu(true, true, true, false);
        textField.addMouseListener(menu);
        //modemCombo
        modemTypeLabel.setVisible(false);
        modemTypeCombo.setVisible(false);
        //list
        listLabel.setVisible(false);
        list.setVisible(false);
    }

    /**
     * Shows the phone number row plus the modem type combo and the scheduled-call list; the text
     * field is cleared here too, but the list is not.
     */
    private void chorusModemSelected() {
        //la textField e' il numero di telefono
        fieldLabel.setVisible(true);
        AxsPropertyUtils.fillPropertyLabel(fieldLabel, "LegacyDevice.linkSettings.phoneNumber");
        textField.setVisible(true);
        textField.setText("");
        //modemCombo
        modemTypeLabel.setVisible(true);
        modemTypeCombo.setVisible(true);
        //list
        listLabel.setVisible(true);
        list.setVisible(true);
    }

    /**
     * An empty field after trimming returns false without throwing, while a non-empty one goes to
     * a check that may throw FormException. For example, a modem number "12" has length 2 and is
     * passed to checkStringLength with bounds 3 and 30. Types other than 0 and 2 always return
     * true, and the uppercasing applies only to this check.
     */
    public boolean checkValidity() throws FormException {
        String field = textField.getText().trim().toUpperCase();
        switch (type) {
            case 0:
                if (StringUtils.isEmptyString(field)) return false;
                else GuiUtils.checkIpMacAddress(field);
                break;
            case 2:
                if (StringUtils.isEmptyString(field)) return false;
                else GuiUtils.checkStringLength(field, 3, 30, "FormException.invalidPhoneNumberLength");
                break;
        }
        return true;
    }

    public Object getValue() {
        return getLinkSettings();
    }

    /**
     * Reads the type from the combo's selection rather than from the type field. For modem it
     * builds one Schedule per list element in list order and records the selected modem id; for
     * ethernet only the address is set.
     */
    private LinkSettings getLinkSettings() {
        LinkSettings linkSettings = new LinkSettings();
        IdItem selectedItem = (IdItem) typeCombo.getSelectedItem();
        linkSettings.setLinkType((byte) selectedItem.getId());
        // Stored trimmed but not uppercased, unlike the text checked in checkValidity.
        String field = textField.getText().trim();
        switch (selectedItem.getId()) {
            case 0:
                linkSettings.setIpAddress(field);
                break;
            case 2:
                linkSettings.setPhoneNumber(field);
                ScheduledCall calls = new ScheduledCall();
                for (int i = 0; i < list.getListElements().length; i++) {
                    // Each list element is cast to String, so the list must hold time strings that
                    // Schedule accepts.
                    calls.addSchedule(new Schedule((String) list.getListElements()[i]));
                }
                linkSettings.setScheduledCalls(calls);
                IdItem modemIdItem = (IdItem) modemTypeCombo.getSelectedItem();
                linkSettings.setModemId((byte) modemIdItem.getId());
                break;
        }
        return linkSettings;
    }

    /**
     * Order matters here: refreshVisibles clears the text field, so the stored address or phone
     * number is written only after it.
     */
    private void setLinkSettings(LinkSettings linkSettings) {
        type = linkSettings.getLinkType();
        refreshVisibles();
        // Selects the combo entry whose id equals the stored type; if none matches, the combo
        // keeps its previous selection.
        for (int i = 0; i < typeCombo.getItemCount(); i++) {
            IdItem idItem = (IdItem) typeCombo.getItemAt(i);
            if (idItem.getId() == type) {
                typeCombo.setSelectedItem(idItem);
                break;
            }
        }
        switch (type) {
            case 0:
                textField.setText(linkSettings.getIpAddress());
                break;
            case 2:
                textField.setText(linkSettings.getPhoneNumber());
                // Appends to whatever the list already holds; setValue clears the list first so
                // entries do not pile up across calls.
                Schedule[] schedules = linkSettings.getScheduledCalls().getSchedules();
                for (int i = 0; i < schedules.length; i++) {
                    list.addToList(schedules[i].toHourAndMinutes());
                }
                break;
        }
        // The modem id is selected for every type, ethernet included, so the modem combo already
        // holds the stored value if the user switches to modem.
        GuiUtils.selectId(modemTypeCombo, linkSettings.getModemId(), true);
    }

    /**
     * The list is cleared before the null check, so a null value leaves an empty list while the
     * other widgets keep their contents.
     */
    public void setValue(Object value) {
        list.clearList();
        if (value == null) return;
        LinkSettings linkSettings = (LinkSettings) value;
        setLinkSettings(linkSettings);
    }


    /**
     * Listeners are armed only when the editor becomes editable; once armed they stay registered
     * until destroy.
     */
    public void setReadOnly(boolean isReadOnly) {
        setEnabled(!isReadOnly);
        if (!isReadOnly) arm();
        super.setReadOnly(isReadOnly);
    }

    /**
     * The isArmed check keeps the listeners from being registered twice, while super.arm runs on
     * every call.
     */
    public void arm() {
        if(!isArmed()) {
            //listener for the lists
            listNorthButtonListener = new X1DeviceLinkSettingsEditorClosure2(this);

            listSouthButtonListener = new X1DeviceLinkSettingsEditorClosure3(this);

            // From here on, combo selections and text edits reach actionPerformed or the document
            // callbacks, which mark the property as changed.
            typeCombo.addActionListener(this);
            textField.getDocument().addDocumentListener(this);
            modemTypeCombo.addActionListener(this);
            list.getNorthButton().addActionListener(listNorthButtonListener);
            list.getSouthButton().addActionListener(listSouthButtonListener);
        }
        super.arm();
    }

    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }

    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    /**
     * Enables or disables all four inputs together, except that the type combo stays disabled
     * whenever forceType is set.
     */
    public void setEnabled(boolean b) {
        typeCombo.setEnabled(forceType ? false : b);
        textField.setEnabled(b);
        modemTypeCombo.setEnabled(b);
        list.setEnabled(b);
    }

    /**
     * The listeners added by arm are removed only if the editor is armed; comboListener, added in
     * createTogglePanel, is removed in every case.
     */
    public void destroy() {
        if (isArmed()) {
            typeCombo.removeActionListener(this);
            textField.getDocument().removeDocumentListener(this);
            modemTypeCombo.removeActionListener(this);
            list.getNorthButton().removeActionListener(listNorthButtonListener);
            list.getSouthButton().removeActionListener(listSouthButtonListener);
        }
        typeCombo.removeActionListener(comboListener);

        super.destroy();
    }

    /**
     * A LinkSettings value prints only link lines; any other value is cast to LegacyDeviceSettings
     * and also gets terminal setting lines. Each branch removes the last character of the buffer
     * and trims the result before returning.
     */
    public String print(ExtCoreBean bean, Object value) {

        if (value instanceof LinkSettings) {
            StringBuffer sb = new StringBuffer();
            LinkSettings linkSettings = (LinkSettings) value;
            switch (linkSettings.getLinkType()) {
                case 0:
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.ethernet"));
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkAddress"), linkSettings.getIpAddress());
                    break;
                case 2:
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.modem"));
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.phoneNumber"), linkSettings.getPhoneNumber());
                    sb.append(ResourceManager.getString("LegacyDevice.linkSettings.scheduledCalls")).append(": ");
                    ScheduledCall scheduledCalls = linkSettings.getScheduledCalls();
                    StringBuffer scheduleSB = new StringBuffer();
                    Schedule[] schedules = scheduledCalls.getSchedules();
                    for (int i = 0; i < schedules.length; i++) {
                        scheduleSB.append(TextUtils.timeToString((byte) schedules[i].getHour(), (byte) schedules[i].getMinutes())).append(", ");
                    }
                    // Each time is followed by ", ", so cutting at the last separator drops the
                    // trailing one: "A, B, " becomes "A, B". With no schedules, the localized
                    // "none" text is written instead.
                    if (scheduleSB.length() > 0) {
                        sb.append(scheduleSB.substring(0, scheduleSB.lastIndexOf(", ")));
                    } else sb.append(ResourceManager.getString("none"));
                    sb.append("\n");
                    break;
            }
            PrintUtils.removeLastChar(sb);
            return sb.toString().trim();
        } else {//è un LegacyDeviceSettings
            LegacyDeviceSettings settings = (LegacyDeviceSettings) value;
            StringBuffer sb = new StringBuffer();
            LinkSettings linkSettings = settings.getLinkSettings();
            ChorusTerminalSettings chorusSettings = settings.getTerminalSettings();
            switch (linkSettings.getLinkType()) {
                case 0:
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.ethernet"));
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkAddress"), linkSettings.getIpAddress());
                    // The batch, real-time and remote enquiry flags are printed only for ethernet
                    // links.
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.batchTransaction"), chorusSettings.isBatchTransaction());
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.realTimeTransaction"), chorusSettings.isRealTimeTransaction());
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.remoteEnquiry"), chorusSettings.isRemoteEnquiry());
                    break;
                case 2:
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.modem"));
                    PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.phoneNumber"), linkSettings.getPhoneNumber());
                    sb.append(ResourceManager.getString("LegacyDevice.linkSettings.scheduledCalls")).append(": ");
                    ScheduledCall scheduledCalls = linkSettings.getScheduledCalls();
                    StringBuffer scheduleSB = new StringBuffer();
                    Schedule[] schedules = scheduledCalls.getSchedules();
                    for (int i = 0; i < schedules.length; i++) {
                        scheduleSB.append(TextUtils.timeToString((byte) schedules[i].getHour(), (byte) schedules[i].getMinutes())).append(", ");
                    }
                    if (scheduleSB.length() > 0) {
                        sb.append(scheduleSB.substring(0, scheduleSB.lastIndexOf(", ")));
                    } else sb.append(ResourceManager.getString("none"));
                    sb.append("\n");
                    break;
            }
            // These terminal lines follow the link-specific lines for every link type.
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.tableDisabled"), chorusSettings.isTableDisabled());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplay"), chorusSettings.isOnLineDisplay());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineGate"), chorusSettings.isOnLineGate());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLinePrinter"), chorusSettings.isOnLinePrinter());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsOk"), chorusSettings.getOnLineRingsOk());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsKo"), chorusSettings.getOnLineRingsKo());
            PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplayTime"), chorusSettings.getOnLineDisplayTime());
            PrintUtils.removeLastChar(sb);
            return sb.toString().trim();
        }
    }

    /**
     * These package-level static helpers let other classes in this package set type, read the type
     * combo, rerun refreshVisibles and reach the list; this one returns the value it stored.
     */
    static byte access$002(X1DeviceLinkSettingsEditor editor, byte type) {
        editor.type = type;
        return type;
    }

    static JComboBox access$100(X1DeviceLinkSettingsEditor editor) {
        return editor.typeCombo;
    }

    static void access$200(X1DeviceLinkSettingsEditor editor) {
        editor.refreshVisibles();
    }

    static SimpleTimeSwapPanel access$300(X1DeviceLinkSettingsEditor editor) {
        return editor.list;
    }
}

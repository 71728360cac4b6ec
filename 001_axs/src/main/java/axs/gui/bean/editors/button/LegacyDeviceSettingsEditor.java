/*
 * Edits a legacy device's link settings and terminal settings in a toggle panel, turning the form
 * into a LegacyDeviceSettings value and back. createTogglePanel builds every component and has to
 * run before the other methods, because they all dereference those fields. The field type holds
 * the chosen link kind and drives refreshVisibles, which shows the address or phone field, the
 * modem type combo and the schedule list for that kind, and hides the transaction options for
 * modem links. setValue loads stored settings into the controls, getValue reads them back, and
 * checkValidity vets the same controls. arm and destroy pair up to add and remove the listeners
 * that flag edits, and print renders a stored value as text.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditorUtils;
import axs.gui.components.panels.SimpleTimeSwapPanel;
import axs.gui.components.varied.NumericTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsSpinner;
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
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LegacyDeviceSettingsEditor extends PanelToggleButtonEditor implements ActionListener, DocumentListener, ChangeListener {
	private JLabel typeLabel;
	private JLabel fieldLabel;
	private JLabel modemTypeLabel;
	private JLabel listLabel;
	private JLabel batchTransactionLabel;
	private JLabel realTimeTransactionLabel;
	private JLabel remoteEnquiryLabel;
	private JLabel tableDisabledLabel;
	private JLabel onLineGateLabel;
	private JLabel onLineDisplayLabel;
	private JLabel onLinePrinterLabel;
	private JLabel onLineRingsOkLabel;
	private JLabel onLineRingsNbLabel;
	private JLabel onLineRingsKoLabel;
	private JLabel onLineDisplayTimeLabel;
	
	private JComboBox typeCombo;
	private JTextField textField;
	private JComboBox modemTypeCombo;
	private SimpleTimeSwapPanel list;
	private JCheckBox batchTransactionCheck;
	private JCheckBox realTimeTransactionCheck;
	private JCheckBox remoteEnquiryCheck;
	private JCheckBox tableDisabledCheck;
	private JCheckBox onLineGateCheck;
	private JCheckBox onLineDisplayCheck;
	private JCheckBox onLinePrinterCheck;
	private JSpinner onLineRingsOkSpinner;
	private JSpinner onLineRingsNbSpinner;
	private JSpinner onLineRingsKoSpinner;
	private NumericTextField onLineDisplayTimeField;
	
	private ActionListener comboListener;
	private ActionListener listNorthButtonListener;
	private ActionListener listSouthButtonListener;
	/**
	 * A position in items, not a link id: with the default items, index 1 selects the modem entry,
	 * whose id is 2.
	 */
	final private int defaultTypeIndex;
	/**
	 * Id of the current link kind, written by setLinkSettings and by access$002 and read by
	 * refreshVisibles and checkValidity.
	 */
	private byte type;
	/**
	 * When true, setEnabled keeps the type combo disabled even while the rest of the form is
	 * editable.
	 */
	final private boolean forceType;
	final private IdItem[] items;
	/**
	 * ANDed into both flags of the private setBaseVisible, so false hides every transaction and
	 * extended option whatever the link type.
	 */
	private boolean baseVisible = true;
	
	/**
	 * Modem entries with ids 0 to 7. They are sorted in createTogglePanel, so combo order may
	 * differ from id order, and code that selects or reads a modem goes by id, not by position.
	 */
	private IdItem[] modemTypes = {
			new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.modem.0")),
			new IdItem(1, ResourceManager.getString("LegacyDevice.linkSettings.modem.1")),
			new IdItem(2, ResourceManager.getString("LegacyDevice.linkSettings.modem.2")),
			new IdItem(3, ResourceManager.getString("LegacyDevice.linkSettings.modem.3")),
			new IdItem(4, ResourceManager.getString("LegacyDevice.linkSettings.modem.4")),
			new IdItem(5, ResourceManager.getString("LegacyDevice.linkSettings.modem.5")),
			new IdItem(6, ResourceManager.getString("LegacyDevice.linkSettings.modem.6")),
			new IdItem(7, ResourceManager.getString("LegacyDevice.linkSettings.modem.7"))
		};
	
	/**
	 * No forced type, and the first item is selected, which is ethernet in the default list.
	 */
	public LegacyDeviceSettingsEditor() {
		this(false, 0);
	}
	
	protected LegacyDeviceSettingsEditor(boolean forceType, int defaultTypeIndex) {
		this(forceType, defaultTypeIndex, null);
	}
	
	/**
	 * A null or empty items array falls back to three entries listed as ethernet, modem, RS485,
	 * which is not id order (0, 2, 1), so defaultTypeIndex must be read against this order.
	 */
	protected LegacyDeviceSettingsEditor(boolean forceType, int defaultTypeIndex, IdItem[] items) {
		this.forceType = forceType;
		this.defaultTypeIndex = defaultTypeIndex;
		this.items = (items == null || items.length <= 0 ? new IdItem[] {
				new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet")),
				new IdItem(2, ResourceManager.getString("LegacyDevice.linkSettings.modem")),
				new IdItem(1, ResourceManager.getString("LegacyDevice.linkSettings.rs485"))
			} : items);
	}
	
	protected void createTogglePanel() {
		super.createTogglePanel();
		// The wide size is shared by the combos and the text field, and the narrow one by the
		// spinners and the display time field.
		final Dimension dimension = new Dimension(160, 25);
		final Dimension dimension1 = new Dimension(60, 25);
		final IdItemComboRenderer renderer = new IdItemComboRenderer();
		
		this.typeCombo = new JComboBox(items);
		this.typeCombo.setPreferredSize(dimension);
		this.typeCombo.setRenderer(renderer);
		
		this.textField = new JTextField();
		this.textField.setPreferredSize(dimension);
		this.textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		// Caps the field at 30 characters, the same upper bound checkValidity applies to a phone
		// number.
		this.textField.setDocument(new LimitedTextDocument(30));
		final Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		this.textField.setBorder(border);
		
		// Sorting uses IdItem's natural ordering and happens once per panel build, before the
		// combo copies the array.
		Arrays.sort(this.modemTypes);
		this.modemTypeCombo = new JComboBox(this.modemTypes);
		this.modemTypeCombo.setPreferredSize(dimension);
		this.modemTypeCombo.setRenderer(renderer);
		
		this.list = new SimpleTimeSwapPanel();
		this.batchTransactionCheck = new AxsCheckBox();
		this.realTimeTransactionCheck = new AxsCheckBox();
		this.remoteEnquiryCheck = new AxsCheckBox();
		this.tableDisabledCheck = new AxsCheckBox();
		this.onLineDisplayCheck = new AxsCheckBox();
		this.onLineGateCheck = new AxsCheckBox();
		this.onLinePrinterCheck = new AxsCheckBox();
		
		// The three spinners are built with byte arguments; getTerminalSettings reads each value
		// back through toString and Byte.parseByte.
		this.onLineRingsOkSpinner = new AxsSpinner((byte)0, (byte)0, (byte)3, 1);
		this.onLineRingsOkSpinner.setPreferredSize(dimension1);
		
		this.onLineRingsNbSpinner = new AxsSpinner((byte)0, (byte)0, (byte)3, 1);
		this.onLineRingsNbSpinner.setPreferredSize(dimension1);
		
		this.onLineRingsKoSpinner = new AxsSpinner((byte)0, (byte)0, (byte)7, 1);
		this.onLineRingsKoSpinner.setPreferredSize(dimension1);
		
		this.onLineDisplayTimeField = new NumericTextField(2);
		this.onLineDisplayTimeField.setPreferredSize(dimension1);
		this.onLineDisplayTimeField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		final Border border1 = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		this.onLineDisplayTimeField.setBorder(border1);
		
		// Registered here rather than in arm, so it stays attached while the editor is read-only;
		// destroy removes it whether or not the editor was armed.
		this.comboListener = new LegacyDeviceSettingsEditorClosure(this);
		this.typeCombo.addActionListener(this.comboListener);
		
		this.typeLabel = add("LegacyDevice.linkSettings.linkType", this.typeCombo);
		this.modemTypeLabel = add("LegacyDevice.linkSettings.modemType", this.modemTypeCombo);
		// Empty key because this label's text depends on the link type; chorusEthernetSelected and
		// chorusModemSelected fill it in.
		this.fieldLabel = add("", this.textField);
		this.listLabel = add("LegacyDevice.linkSettings.scheduledCalls", this.list);
		this.batchTransactionLabel = add("LegacyDevice.batchTransaction", this.batchTransactionCheck);
		this.realTimeTransactionLabel = add("LegacyDevice.realTimeTransaction", this.realTimeTransactionCheck);
		this.remoteEnquiryLabel = add("LegacyDevice.remoteEnquiry", this.remoteEnquiryCheck);
		this.tableDisabledLabel = add("LegacyDevice.tableDisabled", this.tableDisabledCheck);
		this.onLineDisplayLabel = add("LegacyDevice.onLineDisplay", this.onLineDisplayCheck);
		this.onLineGateLabel = add("LegacyDevice.onLineGate", this.onLineGateCheck);
		this.onLinePrinterLabel = add("LegacyDevice.onLinePrinter", this.onLinePrinterCheck);
		this.onLineRingsOkLabel = add("LegacyDevice.onLineRingsOk", this.onLineRingsOkSpinner);
		this.onLineRingsNbLabel = add("LegacyDevice.onLineRingsNb", this.onLineRingsNbSpinner);
		this.onLineRingsKoLabel = add("LegacyDevice.onLineRingsKo", this.onLineRingsKoSpinner);
		this.onLineDisplayTimeLabel = add("LegacyDevice.onLineDisplayTime", this.onLineDisplayTimeField);

		// Done last, after every component and label exists, because selecting notifies the
		// combo's action listeners, comboListener among them. JComboBox throws
		// IllegalArgumentException if the index is outside the item list.
		this.typeCombo.setSelectedIndex(this.defaultTypeIndex);
	}
	
	/**
	 * Shows the controls for the link kind in type. An id outside 0, 1 and 2 leaves every
	 * visibility as it was, yet the APB controls are still refreshed.
	 */
	private void refreshVisibles() {
		// link types: 0 = ethernet, 1 = RS485, 2 = modem
		switch (this.type) {
			case 0:
				this.chorusEthernetSelected();
				break;
				
			case 2:
				this.chorusModemSelected();
				break;
				
			case 1:
				this.chorusRs485Selected();
				break;
		}
		// Passes true for every kind except modem, including an unknown id.
		PropertyEditorUtils.refreshApbControls(this, this.type != 2);
	}
	
	/**
	 * Ethernet shows the address field and the transaction and extended options, and hides the
	 * modem combo and schedule list.
	 */
	private void chorusEthernetSelected() {
		this.fieldLabel.setVisible(true);
		AxsPropertyUtils.fillPropertyLabel(this.fieldLabel, "LegacyDevice.linkSettings.linkAddress");
		this.textField.setVisible(true);
		// Clears the text on each switch, so any code that loads a stored address must do so after
		// refreshVisibles, as setLinkSettings does.
		this.textField.setText("");
	
		this.modemTypeLabel.setVisible(false);
		this.modemTypeCombo.setVisible(false);
		
		this.listLabel.setVisible(false);
		this.list.setVisible(false);
		
		this.setBaseVisible(true, true);
	}
	
	/**
	 * Modem shows the phone field, modem type combo and schedule list, and hides only the three
	 * transaction check boxes.
	 */
	private void chorusModemSelected() {
		this.fieldLabel.setVisible(true);
		AxsPropertyUtils.fillPropertyLabel(this.fieldLabel, "LegacyDevice.linkSettings.phoneNumber");
		this.textField.setVisible(true);
		this.textField.setText("");
		
		this.modemTypeLabel.setVisible(true);
		this.modemTypeCombo.setVisible(true);
		
		this.listLabel.setVisible(true);
		this.list.setVisible(true);
	
		this.setBaseVisible(false, true);
	}
	
	/**
	 * RS485 has no address field, so the text field, modem combo and schedule list are all hidden.
	 */
	private void chorusRs485Selected() {
		this.fieldLabel.setVisible(false);
		this.textField.setVisible(false);
			
		this.modemTypeLabel.setVisible(false);
		this.modemTypeCombo.setVisible(false);
		
		this.listLabel.setVisible(false);
		this.list.setVisible(false);
	
		this.setBaseVisible(true, true);
	}
	
	/**
	 * Returns false only when ethernet or modem has an empty address; any other rule breach
	 * surfaces as a FormException thrown by the GuiUtils checks.
	 */
	public boolean checkValidity() throws FormException {
		final String s = this.textField.getText().trim();
		
		final String s2 = this.onLineDisplayTimeField.getText();
		// The display time is required for every link type and is parsed before the switch, so an
		// empty field fails even for a modem link.
		if (StringUtils.isEmptyString(s2)) throw new FormException("Dialog.error.missingPropertyValue", new Object[] { ResourceManager.getString("LegacyDevice.onLineDisplayTime") });
		final byte onLineDisplayTime = Byte.parseByte(s2);
		final String onLineDisplayTimePropertyTitle = ResourceManager.getString("LegacyDevice.onLineDisplayTime"); 
		
		switch (this.type) {
			case 0:
				// An empty address yields false rather than an exception, leaving the caller to
				// decide how to report it.
				if (StringUtils.isEmptyString(s)) return false;
				
				GuiUtils.checkIpAddress(s);
				// For example, 0 or 120 falls outside 1 to 99 and is rejected.
				GuiUtils.checkValidRange(onLineDisplayTimePropertyTitle, onLineDisplayTime, 1, 99);
				break;
				
			case 2:
				if (StringUtils.isEmptyString(s)) return false;
				
				// The 3 to 30 bound matches the 30-character document limit on the text field;
				// this branch checks only the phone length.
				GuiUtils.checkStringLength(s, 3, 30, "FormException.invalidPhoneNumberLength");
				break;
				
			case 1:
				// RS485 has no address, so only the display time range is checked.
				GuiUtils.checkValidRange(onLineDisplayTimePropertyTitle, onLineDisplayTime, 1, 99);
				break;
		}
		
		return true;
	}

	public Object getValue() {
		return new LegacyDeviceSettings(this.getLinkSettings(), this.getTerminalSettings());
	}
	
	/**
	 * Reads the link kind from the combo's selected item rather than from the type field; for
	 * RS485 (id 1) only the link type is set.
	 */
	private LinkSettings getLinkSettings() {
		final LinkSettings linkSettings = new LinkSettings();
		
		final IdItem typeItem = (IdItem)this.typeCombo.getSelectedItem();
		linkSettings.setLinkType((byte)typeItem.getId());
		
		switch (typeItem.getId()) {
			case 0:
				linkSettings.setIpAddress(this.textField.getText().trim());
				break;
				
			case 2:
				linkSettings.setPhoneNumber(this.textField.getText().trim());
				final ScheduledCall scheduledCalls = new ScheduledCall();
				// Each list element is cast to String and parsed by Schedule, so two entries give
				// a ScheduledCall with two schedules, and an empty list gives an empty
				// ScheduledCall.
				for (int i = 0; i < this.list.getListElements().length; i++) {
					scheduledCalls.addSchedule(new Schedule((String)this.list.getListElements()[i]));
				}
				linkSettings.setScheduledCalls(scheduledCalls);
				// Stores the id of the chosen modem entry, not its position, which matters because
				// modemTypes was sorted.
				linkSettings.setModemId((byte)((IdItem)this.modemTypeCombo.getSelectedItem()).getId());
				break;
				
			case 1:
				break;
		}
		return linkSettings;
	}
	
	/**
	 * Copies each check box and spinner into a fresh ChorusTerminalSettings, whatever the link
	 * type and whether or not the control is visible.
	 */
	private ChorusTerminalSettings getTerminalSettings() {
		final ChorusTerminalSettings terminalSettings = new ChorusTerminalSettings();
		terminalSettings.setBatchTransaction(this.batchTransactionCheck.isSelected());
		terminalSettings.setRealTimeTransaction(this.realTimeTransactionCheck.isSelected());
		terminalSettings.setRemoteEnquiry(this.remoteEnquiryCheck.isSelected());
		terminalSettings.setTableDisabled(this.tableDisabledCheck.isSelected());
		terminalSettings.setOnLineDisplay(this.onLineDisplayCheck.isSelected());
		terminalSettings.setOnLineGate(this.onLineGateCheck.isSelected());
		terminalSettings.setOnLinePrinter(this.onLinePrinterCheck.isSelected());
		terminalSettings.setOnLineRingsOk(Byte.parseByte(this.onLineRingsOkSpinner.getValue().toString()));
		terminalSettings.setOnLineRingsNb(Byte.parseByte(this.onLineRingsNbSpinner.getValue().toString()));
		terminalSettings.setOnLineRingsKo(Byte.parseByte(this.onLineRingsKoSpinner.getValue().toString()));
		// Byte.valueOf throws NumberFormatException on empty or non-numeric text; checkValidity
		// rejects an empty field with a FormException instead.
		terminalSettings.setOnLineDisplayTime(Byte.valueOf(this.onLineDisplayTimeField.getText()));
		return terminalSettings;
	}
	
	/**
	 * Sets type and refreshes visibility first, because the chorus*Selected helpers clear the text
	 * field and would otherwise wipe the address filled in below.
	 */
	private void setLinkSettings(final LinkSettings settings) {
		this.type = settings.getLinkType();
		this.refreshVisibles();
		
		IdItem tmp;
		// Selects the item whose id equals the stored type. If none matches, the combo keeps its
		// current selection, and selecting notifies the combo's listeners.
		for (int i = 0; i < this.typeCombo.getItemCount(); i++) {
			tmp = (IdItem)this.typeCombo.getItemAt(i);
			if (tmp.getId() == this.type) {
				this.typeCombo.setSelectedItem(tmp);
				break;
			}
		}
		
		switch (this.type) {
			case 0:
				this.textField.setText(settings.getIpAddress());
				break;
				
			case 2:
				this.textField.setText(settings.getPhoneNumber());
				// Appends to the schedule list; setValue clears that list first, so reloading does
				// not duplicate entries.
				final Schedule[] schedules = settings.getScheduledCalls().getSchedules();
				for (int i = 0; i < schedules.length; i++) {
					this.list.addToList(schedules[i].toHourAndMinutes());
				}
				break;
				
			case 1:
				// RS485 carries no address, so any leftover text is cleared.
				this.textField.setText("");
				break;
		}
		// The modem combo is synced for every link type, so switching to modem later shows the
		// stored modem.
		GuiUtils.selectId(this.modemTypeCombo, settings.getModemId(), true);
	}
	
	private void setTerminalSettings(final ChorusTerminalSettings settings) {
		this.batchTransactionCheck.setSelected(settings.isBatchTransaction());
		this.realTimeTransactionCheck.setSelected(settings.isRealTimeTransaction());
		this.remoteEnquiryCheck.setSelected(settings.isRemoteEnquiry());
		this.tableDisabledCheck.setSelected(settings.isTableDisabled());
		this.onLineDisplayCheck.setSelected(settings.isOnLineDisplay());
		this.onLineGateCheck.setSelected(settings.isOnLineGate());
		this.onLinePrinterCheck.setSelected(settings.isOnLinePrinter());
		this.onLineRingsOkSpinner.setValue(new Byte(settings.getOnLineRingsOk()));
		this.onLineRingsNbSpinner.setValue(new Byte(settings.getOnLineRingsNb()));
		this.onLineRingsKoSpinner.setValue(new Byte(settings.getOnLineRingsKo()));
		this.onLineDisplayTimeField.setText(String.valueOf(settings.getOnLineDisplayTime()));
	}
	
	/**
	 * A null value only empties the schedule list and leaves every other control as it was.
	 */
	public void setValue(Object object) {
		this.list.clearList();
		if (object == null) return;
		final LegacyDeviceSettings settings = (LegacyDeviceSettings)object;
		
		this.setLinkSettings(settings.getLinkSettings());
		this.setTerminalSettings(settings.getTerminalSettings());
		// Once the bean is no longer new, its link type is locked by disabling the type combo.
		if (!BeanUtils.isNew(this.getBean())) this.typeCombo.setEnabled(false);
	}

	/**
	 * Enables the controls before arming, so an editable form starts listening for edits; a
	 * read-only form is never armed here.
	 */
	public void setReadOnly(boolean readOnly) {
		this.setEnabled(!readOnly);
		if (!readOnly) this.arm();
		super.setReadOnly(readOnly);
	}
	
	/**
	 * The isArmed guard keeps a second call from registering the same listeners twice, which would
	 * fire change notices more than once.
	 */
	public void arm() {
		if (!this.isArmed()) {
			this.listNorthButtonListener = new LegacyDeviceSettingsEditorClosure2(this);
			this.listSouthButtonListener = new LegacyDeviceSettingsEditorClosure3(this);
			
			this.typeCombo.addActionListener(this);
			this.textField.getDocument().addDocumentListener(this);
			this.modemTypeCombo.addActionListener(this);
			// The north and south list buttons get dedicated listener objects kept in fields so
			// that destroy can remove those exact instances.
			this.list.getNorthButton().addActionListener(listNorthButtonListener);
			this.list.getSouthButton().addActionListener(listSouthButtonListener);
			this.batchTransactionCheck.addActionListener(this);
			this.realTimeTransactionCheck.addActionListener(this);
			this.remoteEnquiryCheck.addActionListener(this);
			this.tableDisabledCheck.addActionListener(this);
			this.onLineDisplayCheck.addActionListener(this);
			this.onLineGateCheck.addActionListener(this);
			this.onLinePrinterCheck.addActionListener(this);
			this.onLineRingsOkSpinner.addChangeListener(this);
			this.onLineRingsNbSpinner.addChangeListener(this);
			this.onLineRingsKoSpinner.addChangeListener(this);
			this.onLineDisplayTimeField.getDocument().addDocumentListener(this);
		}
		// The superclass is armed on every call, even when this class's listeners were already in
		// place.
		super.arm();
	}

	/**
	 * Every listener callback in this class only marks the property as changed; none of them
	 * inspects the event.
	 */
	public void actionPerformed(ActionEvent e) {
		this.setPropertyChanged(true);
	}

	public void changedUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
	}

	public void insertUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
	}

	public void removeUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
	}
	
	public void stateChanged(ChangeEvent e) {
		this.setPropertyChanged(true);
	}

	/**
	 * forceType wins over the enabled flag for the type combo alone; every other control follows
	 * the flag.
	 */
	public void setEnabled(boolean enabled) {
		this.typeCombo.setEnabled(this.forceType ? false : enabled);
		this.textField.setEnabled(enabled);
		this.modemTypeCombo.setEnabled(enabled);
		this.list.setEnabled(enabled);
		this.batchTransactionCheck.setEnabled(enabled);
		this.realTimeTransactionCheck.setEnabled(enabled);
		this.remoteEnquiryCheck.setEnabled(enabled);
		this.tableDisabledCheck.setEnabled(enabled);
		this.onLineDisplayCheck.setEnabled(enabled);
		this.onLineGateCheck.setEnabled(enabled);
		this.onLinePrinterCheck.setEnabled(enabled);
		this.onLineRingsOkSpinner.setEnabled(enabled);
		this.onLineRingsNbSpinner.setEnabled(enabled);
		this.onLineRingsKoSpinner.setEnabled(enabled);
		this.onLineDisplayTimeField.setEnabled(enabled);
	}
	
	/**
	 * Listener removal mirrors arm and runs only if arm registered them.
	 */
	public void destroy() {
		if (this.isArmed()) {
			this.typeCombo.removeActionListener(this);
			this.textField.getDocument().removeDocumentListener(this);
			this.modemTypeCombo.removeActionListener(this);
			this.list.getNorthButton().removeActionListener(this.listNorthButtonListener);
			this.list.getSouthButton().removeActionListener(this.listSouthButtonListener);
			this.batchTransactionCheck.removeActionListener(this);
			this.realTimeTransactionCheck.removeActionListener(this);
			this.remoteEnquiryCheck.removeActionListener(this);
			this.tableDisabledCheck.removeActionListener(this);
			this.onLineDisplayCheck.removeActionListener(this);
			this.onLineGateCheck.removeActionListener(this);
			this.onLinePrinterCheck.removeActionListener(this);
			this.onLineRingsOkSpinner.removeChangeListener(this);
			this.onLineRingsNbSpinner.removeChangeListener(this);
			this.onLineRingsKoSpinner.removeChangeListener(this);
			this.onLineDisplayTimeField.getDocument().removeDocumentListener(this);
		}
		// comboListener came from createTogglePanel, not arm, so it is removed outside the armed
		// check.
		this.typeCombo.removeActionListener(this.comboListener);
		super.destroy();
	}

	/**
	 * Formats a stored LegacyDeviceSettings as text. Link-specific lines come first, then lines
	 * shared by all link types. An unknown link type prints only the shared lines.
	 */
	public String print(final ExtCoreBean bean, final Object object) {
		final LegacyDeviceSettings legacyDeviceSettings = (LegacyDeviceSettings)object;
		final StringBuffer sb = new StringBuffer();
		
		final LinkSettings linkSettings = legacyDeviceSettings.getLinkSettings();
		final ChorusTerminalSettings terminalSettings = legacyDeviceSettings.getTerminalSettings();
		
		switch (linkSettings.getLinkType()) {
			case 0:
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.ethernet"));
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkAddress"), linkSettings.getIpAddress());
				// Transaction flags are printed for ethernet and RS485 only, matching the check
				// boxes that are hidden for modem links.
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.batchTransaction"), terminalSettings.isBatchTransaction());
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.realTimeTransaction"), terminalSettings.isRealTimeTransaction());
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.remoteEnquiry"), terminalSettings.isRemoteEnquiry());
				break;
				
			case 2:
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.modem"));
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.phoneNumber"), linkSettings.getPhoneNumber());
				
				// Scheduled calls are written straight into the buffer as a single label-and-list
				// line rather than through PrintUtils.
				sb.append(ResourceManager.getString("LegacyDevice.linkSettings.scheduledCalls"));
				sb.append(": ");
				final ScheduledCall scheduledCalls = linkSettings.getScheduledCalls();
				final StringBuffer schedulesBuffer = new StringBuffer();
				final Schedule[] schedules = scheduledCalls.getSchedules();
				for (int i = 0; i < schedules.length; i++) {
					schedulesBuffer.append(TextUtils.timeToString((byte)schedules[i].getHour(), (byte)schedules[i].getMinutes()));
					schedulesBuffer.append(", ");
				}
				// For two schedules A and B the buffer holds "A, B, ", and cutting at the last ",
				// " gives "A, B"; with no schedules the localized "none" is printed.
				if (schedulesBuffer.length() > 0) sb.append(schedulesBuffer.substring(0, schedulesBuffer.lastIndexOf(", ")));
				else sb.append(ResourceManager.getString("none"));
				sb.append("\n");
				break;
				
			case 1:
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.rs485"));
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.batchTransaction"), terminalSettings.isBatchTransaction());
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.realTimeTransaction"), terminalSettings.isRealTimeTransaction());
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.remoteEnquiry"), terminalSettings.isRemoteEnquiry());
				break;
		}
		
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.tableDisabled"), terminalSettings.isTableDisabled());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplay"), terminalSettings.isOnLineDisplay());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineGate"), terminalSettings.isOnLineGate());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLinePrinter"), terminalSettings.isOnLinePrinter());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsOk"), terminalSettings.getOnLineRingsOk());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsKo"), terminalSettings.getOnLineRingsKo());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplayTime"), terminalSettings.getOnLineDisplayTime());
		// Drops the buffer's last character, and trim then removes any remaining edge whitespace.
		PrintUtils.removeLastChar(sb);
		
		return sb.toString().trim();
	}
	
	/**
	 * Each flag is ANDed with baseVisible, so the host can hide both groups regardless of link
	 * type. Ethernet and RS485 pass (true, true), and modem passes (false, true).
	 */
	private void setBaseVisible(final boolean transactionVisible, final boolean extendedVisible) {
		final boolean transactionShow = transactionVisible & this.baseVisible;
		final boolean extendedShow = extendedVisible & this.baseVisible;
		
		this.batchTransactionLabel.setVisible(transactionShow);
		this.batchTransactionCheck.setVisible(transactionShow);
		this.realTimeTransactionLabel.setVisible(transactionShow);
		this.realTimeTransactionCheck.setVisible(transactionShow);
		this.remoteEnquiryLabel.setVisible(transactionShow);
		this.remoteEnquiryCheck.setVisible(transactionShow);
		this.tableDisabledLabel.setVisible(extendedShow);
		this.tableDisabledCheck.setVisible(extendedShow);
		this.onLineDisplayLabel.setVisible(extendedShow);
		this.onLineDisplayCheck.setVisible(extendedShow);
		this.onLineGateLabel.setVisible(extendedShow);
		this.onLineGateCheck.setVisible(extendedShow);
		this.onLinePrinterLabel.setVisible(extendedShow);
		this.onLinePrinterCheck.setVisible(extendedShow);
		this.onLineRingsOkLabel.setVisible(extendedShow);
		this.onLineRingsOkSpinner.setVisible(extendedShow);
		this.onLineRingsNbLabel.setVisible(extendedShow);
		this.onLineRingsNbSpinner.setVisible(extendedShow);
		this.onLineRingsKoSpinner.setVisible(extendedShow);
		this.onLineRingsKoLabel.setVisible(extendedShow);
		this.onLineDisplayTimeField.setVisible(extendedShow);
		this.onLineDisplayTimeLabel.setVisible(extendedShow);
	}
	
	/**
	 * Only stores the flag; the controls change at the next refreshVisibles, for example when the
	 * link type is selected or a value is loaded.
	 */
	public void setBaseVisible(final boolean baseVisible) {
		this.baseVisible = baseVisible;
	}

	/**
	 * Static helpers that give other classes a way to set type, read typeCombo, rerun
	 * refreshVisibles and read the schedule list of a given editor.
	 */
	static byte access$002(LegacyDeviceSettingsEditor editor, byte type) {
		editor.type = type;
		return type;
	}

	static JComboBox access$100(LegacyDeviceSettingsEditor editor) {
		return editor.typeCombo;
	}

	static void access$200(LegacyDeviceSettingsEditor editor) {
		editor.refreshVisibles();
	}

	static SimpleTimeSwapPanel access$300(LegacyDeviceSettingsEditor editor) {
		return editor.list;
	}
}

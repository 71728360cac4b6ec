/*
 * Edits a legacy device's link settings through a panel with a link-type combo (ethernet id 0 or
 * modem id 2), a modem-type combo, a 30-character uppercase address or phone field, and a
 * time-swap list of scheduled calls. The current link type is held in the type byte, and
 * refreshVisibles switches on it to show the rows for that type and, for modem, optionally reset
 * related bean properties. setValue loads a LegacyDeviceSettings into the widgets, getValue builds
 * a new one from them, and checkValidity validates the text. Edit listeners are attached only by
 * arm and removed by destroy; any edit marks the property changed, and text edits may also set
 * keep-alive bits in the properties editor.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditorUtils;
import axs.gui.bean.editors.TraxPanelUtils;
import axs.gui.bean.editors.combo.TraxEditorUtils;
import axs.gui.components.panels.SimpleTimeSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.UppercaseTextField;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Group composed of four components: a comboBox to select the
 * connection type, a comboBox to select the modem type, a textField
 * to write down the address and a timeSwapPanel to set the scheduled
 * calls to send data
 */
public class TraxSettingsEditor
extends PanelToggleButtonEditor
implements ActionListener,
           DocumentListener,
           ChangeListener {

	/**
	 * Labels returned by add for each row, kept so that a whole row can be shown or hidden
	 * together with its component.
	 */
	private JLabel typeLabel,
	               fieldLabel,
	               modemTypeLabel,
	               listLabel;

	private JComboBox typeCombo;
	private JTextField textField;
	private JComboBox modemTypeCombo;
	private SimpleTimeSwapPanel list;

	/**
	 * Listener on typeCombo created in createTogglePanel, separate from the arm-time listeners,
	 * and removed in destroy whether or not the editor was armed.
	 */
	private ActionListener comboListener;
	/**
	 * The north and south button listeners are created only in arm, so destroy can remove the same
	 * instances.
	 */
	private ActionListener listNorthButtonListener;
	private ActionListener listSouthButtonListener;

	/**
	 * Current link type id, 0 for ethernet or 2 for modem; refreshVisibles, checkValidity and
	 * setLinkSettings switch on it, and any other value matches none of their cases.
	 */
	private byte type;
	/**
	 * When true, setEnabled keeps typeCombo disabled regardless of the enabled flag.
	 */
	private final boolean forceType;
	private final int defaultTypeIndex;

	/**
	 * Item ids equal the type byte values, so code must look an item up by id, not by combo index:
	 * MODEM has id 2 but sits at index 1.
	 */
	private final IdItem ETHERNET = new IdItem(0,
			              ResourceManager.getString("LegacyDevice.linkSettings.ethernet"));
	private final IdItem MODEM =    new IdItem(2,
			              ResourceManager.getString("LegacyDevice.linkSettings.modem"));
	private final IdItem[] items = new IdItem[] { ETHERNET, MODEM };


	/**
	 * Nine modem types, ids 0 to 8, whose labels the constructor reads from keys ending in the id.
	 */
	private final IdItem[] modemTypes = new IdItem[9];


	/**
	 * Defaults to a type combo that is always disabled, with index 0 (ethernet) preselected.
	 */
	public TraxSettingsEditor() {
		this(true, 0);
	}

	protected TraxSettingsEditor(boolean forceType, int defaultTypeIndex) {
		this.forceType = forceType;
		this.defaultTypeIndex = defaultTypeIndex;
		for (int i = 0; i < modemTypes.length; i++) {
			modemTypes[i] = new IdItem(i, ResourceManager.getString("LegacyDevice.linkSettings.modem." + i));
		}
	}

	@Override
	protected void createTogglePanel() {
		super.createTogglePanel();
		Dimension size = new Dimension(250, 25);
		IdItemComboRenderer idItemComboRenderer = new IdItemComboRenderer();
		typeCombo = new JComboBox(items);
		typeCombo.setPreferredSize(size);
		typeCombo.setRenderer(idItemComboRenderer);
		textField = new UppercaseTextField();
		textField.setPreferredSize(size);
		textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		// Caps input at 30 characters, the same upper bound that checkValidity applies to phone
		// numbers.
		textField.setDocument(new LimitedTextDocument(30));
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		textField.setBorder(border);
		// Sorts the items in place using IdItem's ordering, so afterwards modemTypes[0] is the
		// first sorted item and not necessarily id 0.
		Arrays.sort(modemTypes);
		modemTypeCombo = new JComboBox(modemTypes);
		modemTypeCombo.setPreferredSize(size);
		modemTypeCombo.setRenderer(idItemComboRenderer);
		list = new SimpleTimeSwapPanel();
		// Added before the default selection below, so the action event fired by setSelectedIndex
		// already reaches this listener.
		comboListener = new TraxSettingsEditorClosure(this);
		typeCombo.addActionListener(comboListener);
		typeLabel =  add("LegacyDevice.linkSettings.linkType",       typeCombo);
		modemTypeLabel =  add("LegacyDevice.linkSettings.modemType",       modemTypeCombo);
		// The key is empty because ethernetSelected and modemSelected fill this label with the
		// address or phone-number text.
		fieldLabel =      add("",                                    textField);
		listLabel =       add("LegacyDevice.linkSettings.scheduledCalls", list);
		typeCombo.setSelectedIndex(defaultTypeIndex);
	}

	/**
	 * Shows the rows for the current type; a type matching neither case leaves visibility
	 * unchanged but still refreshes the APB controls.
	 */
	private void refreshVisibles(boolean resetValues) {
		switch (type) {
			case 2:
				modemSelected(resetValues);
				break;
			case 0:
				ethernetSelected(resetValues);
				break;
		}
		// APB controls only apply to non-modem links
		PropertyEditorUtils.refreshApbControls(this, type != 2);
	}

	private void ethernetSelected(boolean resetValues) {
		fieldLabel.setVisible(true);
		AxsPropertyUtils.fillPropertyLabel(fieldLabel, "LegacyDevice.linkSettings.linkAddress");
		textField.setVisible(true);
		// Clearing fires document events, which mark the property changed once armed;
		// setLinkSettings calls this first and only afterwards writes the loaded text, so the
		// order matters.
		textField.setText(""); //$NON-NLS-1$
		modemTypeLabel.setVisible(false);
		modemTypeCombo.setVisible(false);
		listLabel.setVisible(false);
		list.setVisible(false);
		// Under XAM the type row is hidden.
		final boolean visibleFlag = !GuiUtils.isXAM();
		typeLabel.setVisible(visibleFlag);
		typeCombo.setVisible(visibleFlag);
		TraxPanelUtils.setOnlineEthernetFields(this, true);
	}

	private void modemSelected(boolean resetValues) {
		fieldLabel.setVisible(true);
		AxsPropertyUtils.fillPropertyLabel(fieldLabel, "LegacyDevice.linkSettings.phoneNumber");
		textField.setVisible(true);
		textField.setText(""); //$NON-NLS-1$
		final boolean isXAM = GuiUtils.isXAM();
		final boolean visibleFlag = !isXAM;
		typeLabel.setVisible(visibleFlag);
		typeCombo.setVisible(visibleFlag);
		modemTypeLabel.setVisible(visibleFlag);
		modemTypeCombo.setVisible(visibleFlag);
		if (isXAM) {
			// Under XAM the modem-type row is hidden, so the first sorted modem item is selected
			// in its place.
			modemTypeCombo.setSelectedItem(modemTypes[0]);
		}
		listLabel.setVisible(true);
		list.setVisible(true);
		// setLinkSettings passes false, so loading stored settings never overwrites these
		// properties.
		if (resetValues) {
			setValue("downloadPendingTransactions", false);
			setValue("sendProceduresOnConfiguration", false);
			setValue("sendTablesOnConfiguration", false);
			setValue("sendAccessControlTables", false);
			setValue("offlineModeEnabled", true);
			TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "18", (short)0);
			setValue("transactionSettings", false);
			setValue("confRefreshSettings", false);
			setValue("biometricalSettings", false);
		}
		TraxPanelUtils.setOnlineEthernetFields(this, false);
	}

	@Override
	public boolean checkValidity() throws FormException {
		String field = textField.getText().trim();

		switch (type) {
			case 2:
				if (StringUtils.isEmptyString(field)) {
					return false;
				}
				GuiUtils.checkStringLength(field, 3, 30, "FormException.invalidPhoneNumberLength"); //$NON-NLS-1$
				break;
			case 0:
				if (StringUtils.isEmptyString(field)) {
					return false;
				}
				GuiUtils.checkIpMacAddress(field);
				break;
		}

		return true;
	}

	@Override
	public Object getValue() {
		return new LegacyDeviceSettings(getLinkSettings(), getTerminalSettings());
	}

	/**
	 * Takes the type from the combo selection rather than the type field.
	 */
	private LinkSettings getLinkSettings() {
		LinkSettings linkSettings = new LinkSettings();

		IdItem selectedItem = (IdItem) typeCombo.getSelectedItem();
		linkSettings.setLinkType((byte) selectedItem.getId());

		String field = textField.getText().trim();

		switch (selectedItem.getId()) {

			case 2:
				linkSettings.setPhoneNumber(field);
				ScheduledCall call = new ScheduledCall();
				Object[] schedules = list.getListElements();
				for (int i = 0; i < schedules.length; i++) {
					// Each list element is expected to be a String time that Schedule can parse.
					call.addSchedule(new Schedule((String) schedules[i]));
				}
				linkSettings.setScheduledCalls(call);
				linkSettings.setModemId((byte) ((IdItem) modemTypeCombo.getSelectedItem()).getId());
				break;
			case 0:
				// Dashes become colons, so "00-1A-2B" is stored as "00:1A:2B".
				field = field.replaceAll("-", ":"); //$NON-NLS-1$ //$NON-NLS-2$
				linkSettings.setIpAddress(field);
				break;
		}

		return linkSettings;
	}

	/**
	 * Returns fresh default terminal settings; nothing is read from the widgets.
	 */
	private ChorusTerminalSettings getTerminalSettings() {
		ChorusTerminalSettings terminalSettings = new ChorusTerminalSettings();
		return terminalSettings;
	}

	private void setLinkSettings(LinkSettings linkSettings) {
		type = linkSettings.getLinkType();
		// Runs before the text is set because the visibility switch clears the field.
		refreshVisibles(false);
		// Selects the combo item by id; if no item has that id, the selection stays as it was.
		for (int i = 0; i < typeCombo.getItemCount(); i++) {
			IdItem idItem = (IdItem) typeCombo.getItemAt(i);
			if (idItem.getId() == type) {
				typeCombo.setSelectedItem(idItem);
				break;
			}
		}
		switch (type) {
			case 2:
				textField.setText(linkSettings.getPhoneNumber());
				ScheduledCall scheduledCall = linkSettings.getScheduledCalls();
				Schedule[] schedArray = scheduledCall.getSchedules();
				for (int i = 0; i < schedArray.length; i++) {
					// Appends to the list, which is why setValue clears the list first.
					list.addToList(schedArray[i].toHourAndMinutes());
				}
				break;
			case 0:
				textField.setText(linkSettings.getIpAddress());
				break;
		}
		// The modem id is applied whatever the link type is.
		GuiUtils.selectId(modemTypeCombo, linkSettings.getModemId(), true);
	}

	@Override
	public void setValue(Object value) {
		// Cleared even for null so that schedules from an earlier value do not remain.
		list.clearList();
		if (value == null) {
			return;
		}

		LegacyDeviceSettings deviceSettings = (LegacyDeviceSettings) value;
		setLinkSettings(deviceSettings.getLinkSettings());
		// For beans that already exist, the link type can no longer be changed.
		if (!BeanUtils.isNew(getBean())) {
			typeCombo.setEnabled(false);
		}
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		setEnabled(!readOnly);
		if (!readOnly) {
			// Arms before the superclass call, so the edit listeners exist whenever editing is
			// allowed.
			arm();
		}
		super.setReadOnly(readOnly);
	}

	@Override
	public void arm() {
		// The isArmed guard keeps repeated calls from registering the listeners twice; this editor
		// itself listens to both combos and the text document.
		if (!isArmed()) {
			this.listNorthButtonListener = new TraxSettingsEditorClosure2(this);
			this.listSouthButtonListener = new TraxSettingsEditorClosure3(this);
			typeCombo.addActionListener(this);
			textField.getDocument().addDocumentListener(this);
			modemTypeCombo.addActionListener(this);
			list.getNorthButton().addActionListener(listNorthButtonListener);
			list.getSouthButton().addActionListener(listSouthButtonListener);
		}
		super.arm();
	}

	// ---------------- INTERFACE ---------------- //

	@Override
	public void actionPerformed(ActionEvent event) {
		// Shared by typeCombo and modemTypeCombo once the editor is armed.
		setPropertyChanged(true);
	}

	@Override
	public void changedUpdate(DocumentEvent event) {
		setPropertyChanged(true);
		// Text edits also run checkKeepAlive, so typing a MAC address updates the keep-alive bits
		// right away.
		checkKeepAlive();
	}

	@Override
	public void insertUpdate(DocumentEvent event) {
		setPropertyChanged(true);
		checkKeepAlive();
	}

	@Override
	public void removeUpdate(DocumentEvent event) {
		setPropertyChanged(true);
		checkKeepAlive();
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		setPropertyChanged(true);
	}


	@Override
	public void setEnabled(boolean enabled) {
		// forceType wins over enabled for the type combo only.
		typeCombo.setEnabled(forceType ? false : enabled);
		textField.setEnabled(enabled);
		modemTypeCombo.setEnabled(enabled);
		list.setEnabled(enabled);
	}

	@Override
	public void destroy() {
		if (isArmed()) {
			typeCombo.removeActionListener(this);
			textField.getDocument().removeDocumentListener(this);
			modemTypeCombo.removeActionListener(this);
			list.getNorthButton().removeActionListener(listNorthButtonListener);
			list.getSouthButton().removeActionListener(listSouthButtonListener);
		}
		// Removed unconditionally because createTogglePanel adds it whether or not the editor is
		// armed.
		typeCombo.removeActionListener(comboListener);
		super.destroy();
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		LegacyDeviceSettings deviceSettings = (LegacyDeviceSettings) value;

		StringBuffer sb = new StringBuffer();
		LinkSettings linkSettings = deviceSettings.getLinkSettings();

		switch (linkSettings.getLinkType()) {
			case 0:
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.ethernet")); //$NON-NLS-1$ //$NON-NLS-2$
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkAddress"), linkSettings.getIpAddress()); //$NON-NLS-1$ //$NON-NLS-2$
				break;

			case 2:
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.linkType"), ResourceManager.getString("LegacyDevice.linkSettings.modem")); //$NON-NLS-1$ //$NON-NLS-2$
				PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.linkSettings.phoneNumber"), linkSettings.getPhoneNumber()); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append(ResourceManager.getString("LegacyDevice.linkSettings.scheduledCalls")); //$NON-NLS-1$
				sb.append(": "); //$NON-NLS-1$
				ScheduledCall scheduledCall = linkSettings.getScheduledCalls();
				StringBuffer schedSb = new StringBuffer();

				Schedule[] sched = scheduledCall.getSchedules();
				for (int i = 0; i < sched.length; i++) {
					schedSb.append(TextUtils.timeToString((byte) sched[i].getHour(), (byte) sched[i].getMinutes()));
					schedSb.append(", "); //$NON-NLS-1$
				}
				if (schedSb.length() > 0) {
					sb.append(schedSb.substring(0, schedSb.lastIndexOf(", "))); //$NON-NLS-1$
				} else {
					sb.append(ResourceManager.getString("none")); //$NON-NLS-1$
				}
				sb.append("\n"); //$NON-NLS-1$
				break;
		}

		// Drops the buffer's last character, and trim then strips any remaining edge whitespace.
		PrintUtils.removeLastChar(sb);

		return sb.toString().trim();
	}

	public void setModem() {
		setType(MODEM);
	}

	public void setEthernet() {
		setType(ETHERNET);
	}

	private void setType(IdItem item) {
		// Selects only when the item differs, since setSelectedItem fires an action event even for
		// an unchanged selection.
		if (!item.equals(typeCombo.getSelectedItem())) {
			typeCombo.setSelectedItem(item);
		}
	}

	// enable keep-alive-on-eth if mac eth address is fill in
	private void checkKeepAlive() {
		// Property 105 being absent marks the legacy model. For example, legacy property 20 with
		// value 0 becomes 9 (bits 0 and 3), and txw property 105 with value 0 becomes 8 (bit 3).
		if (textField != null && StringUtils.checkMacAddress(textField.getText().trim())) {
			Integer txwValue = TraxEditorUtils.getTraxValueAsInteger(getEditor("properties"),
			                                                         getBean(),
			                                                         "105");
			if (txwValue == null) { // legacy model, activate bits 0 and 3 of property 20
				Integer ipValue = TraxEditorUtils.getTraxValueAsInteger(getEditor("properties"),
				                                                        getBean(),
				                                                        "20");
				if (ipValue != null) {
					short ipval = ipValue.shortValue();
					ipval = (short) TextUtils.setBit(ipval, 0, true);
					ipval = (short) TextUtils.setBit(ipval, 3, true);
					TraxEditorUtils.setTraxValue(getEditor("properties"),
					                             getBean(),
					                             "20",
												 ipval);
				}
			} else { // txw model, activate bit 3 of property 105
				short txwVal = (short) TextUtils.setBit(txwValue.intValue(),
				                                  3,
				                                  true);
				TraxEditorUtils.setTraxValue(getEditor("properties"),
				                             getBean(),
				                             "105",
											 txwVal);
			}
		}
	}

	/**
	 * Static accessors for the private combo, type, refreshVisibles and list, usable from code
	 * outside this class.
	 */
	static JComboBox access$000(TraxSettingsEditor editor) {
		return editor.typeCombo;
	}

	static byte access$100(TraxSettingsEditor editor) {
		return editor.type;
	}

	/**
	 * Sets type and returns the value just assigned.
	 */
	static byte access$102(TraxSettingsEditor editor, byte type) {
		editor.type = type;
		return type;
	}

	static void access$200(TraxSettingsEditor editor, boolean resetValues) {
		editor.refreshVisibles(resetValues);
	}

	static SimpleTimeSwapPanel access$300(TraxSettingsEditor editor) {
		return editor.list;
	}

}

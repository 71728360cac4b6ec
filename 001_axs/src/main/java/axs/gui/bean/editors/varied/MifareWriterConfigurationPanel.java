/*
 * Edits the settings of a Mifare card writer on a serial port and converts them to and from the
 * Properties of a MifareWriterConfiguration bean. buildPanel creates the fields through
 * manageEditors, and the methods below read those fields, so it must run before them. arm then
 * registers the panel itself as listener of each field, and destroy unregisters them while the
 * configuration editor is armed. getMifareWriterConfiguration and setMifareWriterConfiguration
 * move values between fields and bean, and getValue and loadValue wrap that exchange in
 * Properties. The test and reset buttons validate the fields before starting a worker that reports
 * back through setStatusText.
 */
package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterConstants;
import axs.gui.apps.biometric.xatlas.write.mifare.ResetMifareCard;
import axs.gui.apps.biometric.xatlas.write.mifare.TestMifareSerialComunication;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.AxsJPasswordField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;
import axs.gui.swing.layout.Cell;
import axs.gui.swing.layout.LayoutPattern;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;
import axs.wsm.beans.MifareWriterConfiguration;

import gnu.io.CommPortIdentifier;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Configuration panel of a Mifare card writer on a serial port: serial link,
 * card size and login key A; it can test the link and reset a card.
 */
public class MifareWriterConfigurationPanel extends StationDeviceCfgPanel implements MifareWriterConstants {

	private static final long serialVersionUID = 1L;

	/** Sizes of the Mifare cards (1K, 4K). */
	public static final String[] SIZE_CARD = { "1K", "4K" };
	/** Number of times a finger is enrolled. */
	public static final String[] NUM_TIMES_ENROLL = { "1", "2", "3" };

	/**
	 * Combo items stay Integer so intItem reads them back and the boxed getters can select them.
	 */
	private static final Integer[] BPS = { 9600, 19200, 38400, 57600, 115200 };
	private static final Integer[] DATA_BITS = { 5, 6, 7, 8 };
	private static final Integer[] STOP_BITS = { 1, 2 };
	/**
	 * Resource keys of the parity names; the parity value stored in the configuration is the index
	 * into this array, 0 to 2.
	 */
	private static final String[] PARITY = { "Station.mifareWriter.parity.none", "Station.mifareWriter.parity.odd",
			"Station.mifareWriter.parity.even" };
	/**
	 * A login key is written as 12 hexadecimal digits, that is 6 bytes.
	 */
	private static final int HEX_KEY_LENGTH = 12;

	private AxsComboBox portCombo;
	private AxsComboBox bpsCombo;
	private AxsComboBox dataBitsCombo;
	private AxsComboBox stopBitCombo;
	private AxsComboBox parityCombo;
	private AxsSpinner timeoutOpenPortSpinner;
	private AxsSpinner timeoutWaitAnswerSpinner;
	private AxsComboBox sizeCardCombo;
	private AxsJPasswordField passwordFieldKeyA;
	private AxsJPasswordField confirmPasswordFieldKeyA;
	private JButton testButton;
	private JButton resetButton;
	private AxsLabel statusLabel;

	public MifareWriterConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}

	@Override
	protected void buildPanel() {
		LayoutPattern layout = new LayoutPattern(new Insets(2, 4, 2, 4));
		Cell sc1 = new Cell(this, layout, 0, -1);
		Cell sc2 = new Cell(this, layout, 1, -1);
		manageEditors(sc1, sc2, layout);
	}

	/** Lays the fields out: labels in the first column, fields in the second. */
	protected void manageEditors(Cell sc1, Cell sc2, LayoutPattern layout) {
		sc1.down().add(getNewLabel("Station.mifareWriter.port"));
		portCombo = new AxsComboBox(getSerialPorts());
		// Editable, unlike the other combos, because the enumerated list is empty when port
		// enumeration fails, so the port may have to be entered.
		portCombo.setEditable(true);
		portCombo.setPreferredSize(DIM_M);
		sc2.down().add(portCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.bps"));
		bpsCombo = new AxsComboBox(BPS);
		sc2.down().add(bpsCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.dataBits"));
		dataBitsCombo = new AxsComboBox(DATA_BITS);
		sc2.down().add(dataBitsCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.stopBit"));
		stopBitCombo = new AxsComboBox(STOP_BITS);
		sc2.down().add(stopBitCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.parityBit"));
		// The combo shows translated names in PARITY order, so its selected index is the stored
		// parity value.
		String[] parity = new String[PARITY.length];
		for (int i = 0; i < parity.length; i++) {
			parity[i] = ResourceManager.getString(PARITY[i]);
		}
		parityCombo = new AxsComboBox(parity);
		sc2.down().add(parityCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.timeoutOpenPort"));
		// The 0 to 60000 range here must match the bounds given to setValueSpinner when a
		// configuration is shown.
		timeoutOpenPortSpinner = new AxsSpinner(0, 60000);
		timeoutOpenPortSpinner.setPreferredSize(DIM_SPIN_XS);
		sc2.down().add(timeoutOpenPortSpinner);

		sc1.down().add(getNewLabel("Station.mifareWriter.timeoutWaitAnswer"));
		timeoutWaitAnswerSpinner = new AxsSpinner(0, 60000);
		timeoutWaitAnswerSpinner.setPreferredSize(DIM_SPIN_XS);
		sc2.down().add(timeoutWaitAnswerSpinner);

		sc1.down().add(getNewLabel("Station.mifareWriter.sizeCard"));
		sizeCardCombo = new AxsComboBox(SIZE_CARD);
		sc2.down().add(sizeCardCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.passwordKeyA"));
		passwordFieldKeyA = getNewPasswordField();
		sc2.down().add(passwordFieldKeyA);

		// An empty label fills the first column so the confirmation field sits under the key
		// field.
		sc1.down().add(getNewLabel(""));
		confirmPasswordFieldKeyA = getNewPasswordField();
		sc2.down().add(confirmPasswordFieldKeyA);

		testButton = new JButton(ResourceManager.getString("Station.mifareWriter.test"));
		// Both buttons go through runTest, which validates the fields first.
		testButton.addActionListener(e -> runTest(false));
		resetButton = new JButton(ResourceManager.getString("Station.mifareWriter.reset"));
		resetButton.addActionListener(e -> runTest(true));
		sc1.down().add(testButton);
		sc2.down().add(resetButton);

		sc1.down().add(getNewLabel("Station.mifareWriter.status"));
		statusLabel = new AxsLabel();
		sc2.down().add(statusLabel);
	}

	private static Object[] getSerialPorts() {
		List<String> ports = new ArrayList<String>();
		// Throwable is caught because enumerating ports can fail with an Error when the native
		// serial library cannot be loaded; an empty array then comes back.
		try {
			Enumeration<?> en = CommPortIdentifier.getPortIdentifiers();
			while (en.hasMoreElements()) {
				CommPortIdentifier id = (CommPortIdentifier) en.nextElement();
				if (id.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					ports.add(id.getName());
				}
			}
		} catch (Throwable t) { // no native serial library
			org.apache.log4j.Logger.getLogger(MifareWriterConfigurationPanel.class).debug("No serial ports", t);
		}
		return ports.toArray();
	}

	/** Tests the serial link with the writer, or resets the card on the writer. */
	private void runTest(boolean reset) {
		try {
			// An invalid form raises FormException, shown in a dialog; any other failure, such as
			// no port with that name, is logged and reported in the status label.
			checkValidity();
			MifareWriterConfiguration cfg = getMifareWriterConfiguration();
			CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(cfg.getPort());
			// The status is cleared before the worker starts, and the worker gets this panel so it
			// can report through setStatusText.
			setStatusText("");
			if (reset) {
				new ResetMifareCard(portId, this, cfg).start();
			} else {
				new TestMifareSerialComunication(portId, this, cfg).start();
			}
		} catch (FormException e) {
			AxsDialogs.errorDialog(e.getMessage());
		} catch (Exception e) {
			logger.error("Mifare writer test", e);
			setStatusText(ResourceManager.getString("Station.mifareWriter.portNotFound"));
		}
	}

	/** Shows a state of the test or reset running. */
	public void setStatusText(final String text) {
		// invokeLater lets workers call this off the event thread; statusLabel is null until
		// manageEditors has run.
		SwingUtilities.invokeLater(() -> {
			if (statusLabel != null) {
				statusLabel.setText(text);
			}
		});
	}

	@Override
	public void arm() {
		super.arm();
		// The panel itself listens to each field, so edits are only reported after arm.
		portCombo.addActionListener(this);
		bpsCombo.addActionListener(this);
		dataBitsCombo.addActionListener(this);
		stopBitCombo.addActionListener(this);
		parityCombo.addActionListener(this);
		timeoutOpenPortSpinner.addChangeListener(this);
		timeoutWaitAnswerSpinner.addChangeListener(this);
		sizeCardCombo.addActionListener(this);
		passwordFieldKeyA.getDocument().addDocumentListener(this);
		confirmPasswordFieldKeyA.getDocument().addDocumentListener(this);
	}

	@Override
	public void destroy() {
		super.destroy();
		// Listeners are removed only while the configuration editor is armed, matching what arm
		// added.
		if (configurationEditor.isArmed()) {
			portCombo.removeActionListener(this);
			bpsCombo.removeActionListener(this);
			dataBitsCombo.removeActionListener(this);
			stopBitCombo.removeActionListener(this);
			parityCombo.removeActionListener(this);
			timeoutOpenPortSpinner.removeChangeListener(this);
			timeoutWaitAnswerSpinner.removeChangeListener(this);
			sizeCardCombo.removeActionListener(this);
			passwordFieldKeyA.getDocument().removeDocumentListener(this);
			confirmPasswordFieldKeyA.getDocument().removeDocumentListener(this);
		}
	}

	@Override
	protected void setFieldsEnabled(final boolean value) {
		super.setFieldsEnabled(value);
		portCombo.setEnabled(value);
		bpsCombo.setEnabled(value);
		dataBitsCombo.setEnabled(value);
		stopBitCombo.setEnabled(value);
		parityCombo.setEnabled(value);
		timeoutOpenPortSpinner.setEnabled(value);
		timeoutWaitAnswerSpinner.setEnabled(value);
		sizeCardCombo.setEnabled(value);
		passwordFieldKeyA.setEnabled(value);
		confirmPasswordFieldKeyA.setEnabled(value);
		testButton.setEnabled(value);
		resetButton.setEnabled(value);
	}

	/** A new, empty configuration of the kind this panel edits. */
	protected MifareWriterConfiguration createMifareWriterConfiguration() {
		return new MifareWriterConfiguration();
	}

	/** The configuration shown by the fields. */
	public MifareWriterConfiguration getMifareWriterConfiguration() {
		MifareWriterConfiguration configuration = createMifareWriterConfiguration();
		Object port = portCombo.getSelectedItem();
		configuration.setPort(port != null ? port.toString() : "");
		// A selection that is not an Integer, such as null, falls back to 9600 bps, 8 data bits
		// and 1 stop bit.
		configuration.setBps(intItem(bpsCombo, 9600));
		configuration.setDataBits(intItem(dataBitsCombo, 8));
		configuration.setStopBit(intItem(stopBitCombo, 1));
		// With no selection getSelectedIndex gives -1, which is raised to parity 0.
		configuration.setParityBit(Math.max(0, parityCombo.getSelectedIndex()));
		configuration.setTimeoutOpenPort(timeoutOpenPortSpinner.getIntValue());
		configuration.setTimeoutWaitAnswer(timeoutWaitAnswerSpinner.getIntValue());
		configuration.setSizeCard(getSizeCard());
		// Only the first key field is read; the confirmation is compared in checkValidity, not
		// here.
		configuration.setLoginPasswordKeyA(getLoginGenericPassword(passwordFieldKeyA));
		return configuration;
	}

	private static int intItem(AxsComboBox combo, int defaultValue) {
		Object item = combo.getSelectedItem();
		return item instanceof Integer ? ((Integer) item).intValue() : defaultValue;
	}

	/** Shows a configuration in the fields. */
	protected void setMifareWriterConfiguration(MifareWriterConfiguration configuration) {
		portCombo.setSelectedItem(configuration.getPort());
		bpsCombo.setSelectedItem(configuration.getBps());
		dataBitsCombo.setSelectedItem(configuration.getDataBits());
		stopBitCombo.setSelectedItem(configuration.getStopBit());
		int parity = configuration.getParityBit();
		// A parity outside 0 to 2 is shown as the first entry.
		parityCombo.setSelectedIndex(parity >= 0 && parity < PARITY.length ? parity : 0);
		setValueSpinner(timeoutOpenPortSpinner, configuration.getTimeoutOpenPort(), 0, 60000);
		setValueSpinner(timeoutWaitAnswerSpinner, configuration.getTimeoutWaitAnswer(), 0, 60000);
		String size = configuration.getSizeCard();
		// Any size other than 4K, null included, is shown as 1K.
		sizeCardCombo.setSelectedItem(SIZE_CARD[1].equals(size) ? SIZE_CARD[1] : SIZE_CARD[0]);
		// Both fields get the key so a loaded configuration passes the confirmation check.
		setLoginGenericPassword(configuration.getLoginPasswordKeyA(), passwordFieldKeyA, confirmPasswordFieldKeyA);
	}

	/** The selected card size ({@link #SIZE_CARD}). */
	protected String getSizeCard() {
		Object size = sizeCardCombo.getSelectedItem();
		return size != null ? size.toString() : SIZE_CARD[0];
	}

	@Override
	public Object getValue() {
		Properties value = new Properties();
		// The bean's properties are copied into a new Properties; a null configuration yields an
		// empty one.
		Properties cfg = getMifareWriterConfiguration().getBean().getConfiguration();
		if (cfg != null) {
			value.putAll(cfg);
		}
		return value;
	}

	@Override
	protected void loadValue(Properties value) {
		MifareWriterConfiguration configuration = createMifareWriterConfiguration();
		// The loaded properties are laid over a new configuration, so keys absent from value keep
		// what a new configuration holds.
		configuration.getBean().getConfiguration().putAll(value);
		setMifareWriterConfiguration(configuration);
	}

	@Override
	public boolean checkValidity() throws FormException {
		// The key is checked before the port, so a key error is reported first.
		checkPassword(passwordFieldKeyA, confirmPasswordFieldKeyA, "A");
		Object port = portCombo.getSelectedItem();
		if (port == null || StringUtils.isEmptyString(port.toString())) {
			throw new FormException("FormException.mifareWriter.port");
		}
		return true;
	}

	/**
	 * Checks that a login key and its confirmation match and are empty (default key)
	 * or 12 hexadecimal digits.
	 */
	protected void checkPassword(AxsJPasswordField password, AxsJPasswordField confirm, String keyName)
			throws FormException {
		String pwd = new String(password.getPassword());
		String conf = new String(confirm.getPassword());
		// Mismatch is reported before format, so two equal but malformed keys get the format
		// error.
		if (!pwd.equals(conf)) {
			throw new FormException("FormException.mifareWriter.passwordMismatch", new Object[] { keyName });
		}
		// Empty means the default key; otherwise exactly 12 hex digits in either case, so
		// A0a1B2c3D4e5 passes while A0A1 or a 13 character key fails.
		if (pwd.length() > 0 && !pwd.matches("[0-9A-Fa-f]{" + HEX_KEY_LENGTH + "}")) {
			throw new FormException("FormException.mifareWriter.passwordFormat", new Object[] { keyName });
		}
	}

	/** The key typed, or the default key when none is typed. */
	protected String getLoginGenericPassword(AxsJPasswordField password) {
		// a0a1b2c3d4e5 is stored as A0A1B2C3D4E5, and a blank field gives DEF_PASSWORD_KEY_A;
		// checkPassword does not trim, so a key with surrounding spaces is refused there.
		String pwd = new String(password.getPassword()).trim();
		return pwd.length() == 0 ? DEF_PASSWORD_KEY_A : pwd.toUpperCase();
	}

	protected void setLoginGenericPassword(String password, AxsJPasswordField field, AxsJPasswordField confirm) {
		// A null key clears both fields, which then stand for the default key.
		String pwd = password != null ? password : "";
		field.setText(pwd);
		confirm.setText(pwd);
	}
}

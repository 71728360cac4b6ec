/*
 * Builds a Swing login panel that can ask for a user name and password, offer a station chooser,
 * or both, depending on two flags given to the constructor. The constructor fills topPanel and
 * buttonPanel, places them in a two-column table with an optional logo on the left, and registers
 * the mask for language changes. Owning code attaches listeners through the package-private
 * setters and calls showMask to clear, enable and focus the fields. It then reads the user,
 * password and station identifier through the getters. The station part is built when
 * stationIdentificationEnabled is false, not when it is true.
 */
package axs.gui.components;

import axs.Version;
import axs.beans.NetUtils;
import axs.gui.client.ClientConnection;
import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.util.StringUtils;
import axs.util.image.ImageUtils;
import axs.wsm.descriptor.StationDescriptor;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class LoginMask extends JPanel implements LanguageListener {

	private static final long serialVersionUID = -1615888241295985841L;

	/**
	 * The icon is scaled to fit 380x170, which stays inside the 400-wide logo column. With a logo
	 * the panel is 700 wide; without one it is 300 wide, and the height is 185 either way.
	 */
	private static final int ICON_WIDTH = 380;
	private static final int ICON_HEIGHT = 170;
	private static final int LOGO_WIDTH = 400;
	private static final int PANEL_WIDTH  = 300;
	private static final int PANEL_HEIGHT = 185;
	private static final int PANEL_LOGO_WIDTH = 700;

	/**
	 * Passed to LimitedTextDocument for the user field; the password field gets 16 instead.
	 */
	private static final int MAX_LOGIN_LENGHT = 32;

	private JButton cancelButton;
	private JButton submitButton;
	private JLabel userLabel;
	private JLabel passLabel;
	private JLabel stationLabel;
	private JTextField userField;
	private JPasswordField passField;
	private AxsComboBox stationCombo;

	/**
	 * Shared by both row-adding methods and created only once in initGrid, so gridx and gridy left
	 * over from the login rows carry into the station rows unless they are reset.
	 */
	private GridBagConstraints gbc;

	// component of the mask (login or station) in which place cursor as soon as the mask is shown
	private JComponent fieldToFocus;
	private JPanel topPanel;
	private JPanel buttonPanel;

	private boolean xatlasLoginEnabled;
	private boolean stationIdentificationEnabled;

	private Collection<StationDescriptor> stations = null;

	private Dimension fieldSize = new Dimension(160, 25);
	private Dimension buttonSize = new Dimension(75, 25);
	private Insets buttonInsets = new Insets(0, 0, 0, 0);

	/**
	 * preparePanel must run before setUpGraphicPanel, because the latter adds topPanel and
	 * buttonPanel. The shortcuts can rely on userField, since prepareComponents creates it in
	 * every configuration.
	 */
	public LoginMask(boolean xatlasLoginEnabled, boolean stationIdentificationEnabled, Collection<StationDescriptor> stations) {
		this.xatlasLoginEnabled = xatlasLoginEnabled;
		this.stationIdentificationEnabled = stationIdentificationEnabled;
		this.stations = stations;
		preparePanel();
		setUpGraphicPanel();
		if (this.xatlasLoginEnabled && Version.isDevelopment()) {
			configureXLShortCutLogic();
		}
		BundleManager.getInstance().register(this);
	}

	void setXatlasLoginCancelAction(ActionListener listener) {
		if (cancelButton == null) {
			return;
		}
		cancelButton.addActionListener(listener);
	}

	/**
	 * The same listener goes on both text fields, so pressing Enter in either one submits, as does
	 * the button.
	 */
	void setXatlasLoginSubmitAction(ActionListener listener) {
		if (userField == null || passField == null) {
			return;
		}
		userField.addActionListener(listener);
		passField.addActionListener(listener);
		if (submitButton != null) {
			submitButton.addActionListener(listener);
		}
	}

	void showMask() {
		// With the login part off and stationIdentificationEnabled true, no field is shown at all.
		// Only the first listener on the submit button is invoked, with a null event, so that
		// listener must accept a null argument.
		if (!xatlasLoginEnabled && stationIdentificationEnabled) {
			// nothing to enter: hide the mask and trigger the submit action directly
			hideMask();
			ActionListener[] actionListeners = submitButton.getActionListeners();
			if (actionListeners != null && actionListeners[0] != null) {
				actionListeners[0].actionPerformed(null);
			}
		} else {
			setVisible(true);
			cleanFields();
			enableMask();
			// fieldToFocus is the user field when login is on, otherwise the station combo when
			// stations are shown, otherwise the submit button.
			boolean requestFocusInWindow = fieldToFocus.requestFocusInWindow();
			GuiLogger.debug(LoginMask.class, "request focus in login field: " + requestFocusInWindow);
		}
	}

	void hideMask() {
		setVisible(false);
	}

	void clearXatlasLoginFields() {
		userField.setText("");
		userField.setCaretPosition(0);
		passField.setText("");
		passField.setCaretPosition(0);
	}

	void clearStationFields() {
		//nop
	}

	void setXatlasLoginMaskEnabled(boolean enabled) {
		userField.setEnabled(enabled);
		passField.setEnabled(enabled);
		if (submitButton != null) {
			submitButton.setEnabled(enabled);
		}
		if (cancelButton != null) {
			cancelButton.setEnabled(enabled);
		}
	}

	private void setStationsMaskEnabled(boolean enabled) {
		stationCombo.setEnabled(enabled);
		submitButton.setEnabled(enabled);
	}

	@Override
	public void languageXatlasChanged(Locale locale) {
		if (xatlasLoginEnabled) {
			resetXLlocale();
		}
		if (!stationIdentificationEnabled) {
			resetSTlocale();
		}
	}

	public String getXatlasLoginUser() {
		return (userField == null ? null : userField.getText());
	}

	public char[] getXatlasLoginPassword() {
		return (passField == null ? null : passField.getPassword());
	}

	public String getStationIdentifier() {
		// The combo holds StationDescriptor items from the constructor's collection, so the cast
		// matches what initStationsField put in.
		return (stationCombo == null ? null : ((StationDescriptor) stationCombo.getSelectedItem()).getIdentifier());
	}

	// Registers the Ctrl+A and Ctrl+G login shortcuts on the user field.
	private void configureXLShortCutLogic() {
		String actionKey = "adminLoginAction";
		// getInputMap() is the WHEN_FOCUSED map, so these keys act only while the user field has
		// focus.
		userField.getInputMap().put(KeyStroke.getKeyStroke("control A"), actionKey);
		userField.getActionMap().put(actionKey, new LoginMaskClosure(this));

		String guestActionKey = "guestLoginAction";
		userField.getInputMap().put(KeyStroke.getKeyStroke("control G"), guestActionKey);
		userField.getActionMap().put(guestActionKey, new LoginMaskClosure2(this));
	}

	private void addXlComponentsToPanel() {
		// Labels go in column 0 and fields in column 1, with the user name in row 0 and the
		// password in row 1.
		initGrid();

		topPanel.add(userLabel, gbc);
		gbc.gridx = 1; gbc.gridy = 0;
		topPanel.add(userField, gbc);

		gbc.gridx = 0; gbc.gridy = 1;
		topPanel.add(passLabel, gbc);
		gbc.gridx = 1; gbc.gridy = 1;
		topPanel.add(passField, gbc);
	}

	private void addStationsComponentToPanel() {
		initGrid();

		// Without login rows, gbc has just been created at (0,0), so the label lands in row 0 and
		// the combo in row 1. With login rows, the station row is placed at row 2, below the
		// password.
		if (!xatlasLoginEnabled) {
			topPanel.add(stationLabel, gbc);
			gbc.gridx = 1; gbc.gridy = 0;
		} else {
			gbc.gridx = 0; gbc.gridy = 2;
			topPanel.add(stationLabel, gbc);
			gbc.gridx = 1; gbc.gridy = 2;
		}
		topPanel.add(stationCombo, gbc);
	}

	private void initGrid() {
		if (gbc == null) {
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridx = 0; gbc.gridy = 0;
			gbc.insets.top = 2;
			gbc.insets.left = 10;
			gbc.insets.bottom = 2;
			gbc.insets.right = 10;
			gbc.anchor = GridBagConstraints.LINE_START;
		}
	}

	/**
	 * The user field, password field and submit button are created in every configuration. The
	 * shortcut setup, showMask and the stations-only path therefore find them non-null.
	 */
	private void prepareComponents() {
		initUseridField();
		initPswdField();
		submitButton = new JButton();
		submitButton.setPreferredSize(buttonSize);
		submitButton.setText(ResourceManager.getString("Login.submit"));
		submitButton.setMargin(buttonInsets);
	}

	private void prepareXatlasLoginComponents() {
		userLabel = new AxsLabel(ResourceManager.getString("Login.username"));
		passLabel = new AxsLabel(ResourceManager.getString("Login.password"));
		cancelButton = new JButton();
		cancelButton.setPreferredSize(buttonSize);
		cancelButton.setText(ResourceManager.getString("Login.reset"));
		cancelButton.setMargin(buttonInsets);
	}

	private void prepareStationsComponents() {
		stationLabel = new AxsLabel(ResourceManager.getString("Station"));
		initStationsField();
	}

	private void initStationsField() {
		if (stationCombo == null) {
			// stations must be non-null here, since toArray is called on it directly.
			stationCombo = new AxsComboBox(stations.toArray());
			stationCombo.setRenderer(new DescriptorComboRenderer());
			// An index of -1, returned for an empty collection, leaves the combo with no
			// selection.
			stationCombo.setSelectedIndex(getMyStationIndex());
			stationCombo.setPreferredSize(fieldSize);
			stationCombo.setMinimumSize(fieldSize);
			stationCombo.setMaximumSize(fieldSize);
		}
	}

	private void initUseridField() {
		if (userField == null) {
			userField = new JTextField();
			userField.setPreferredSize(fieldSize);
			userField.setMinimumSize(fieldSize);
			userField.setMaximumSize(fieldSize);
			userField.setDocument(new LimitedTextDocument(MAX_LOGIN_LENGHT));
		}
	}

	private void initPswdField() {
		if (passField == null) {
			passField = new JPasswordField();
			passField.setEchoChar('*');
			passField.setPreferredSize(fieldSize);
			passField.setMinimumSize(fieldSize);
			passField.setMaximumSize(fieldSize);
			passField.setDocument(new LimitedTextDocument(16));
		}
	}

	/**
	 * The MAC to match is chosen by precedence. The Ethernet MAC is used first, then the
	 * GUI-specific MAC if it is non-null, then the configured MAC in debug mode when that value is
	 * non-empty. The method returns the position of the first station whose identifier equals it.
	 * For example, with stations A, B and C where B matches, i counts 0 and then 1, and 1 is
	 * returned. With no match it falls back to 0, the first station.
	 */
	private int getMyStationIndex() {
		if (stations == null || stations.isEmpty()) {
			return -1;
		}
		String myMac = NetUtils.getEthernetMac().getString();
		String rightMac = NetUtils.getEthernetMacForGui(GuiProperties.getNetDisplayNameNotValid());

		if (rightMac != null) {
			GuiLogger.info(ClientConnection.class, "rightMac Address = " + rightMac);
			myMac = rightMac;
		}
		// used to select on gui the specified mac address
		String selMacAddress = GuiProperties.getMacAddress();
		if (GuiProperties.isDebug() && !StringUtils.isEmptyString(selMacAddress)) {
			// use the station Mac item given by the user on "debug mode"
			myMac = selMacAddress;
		}
		int i = 0;
		for (StationDescriptor station : stations) {
			if (myMac.equals(station.getIdentifier())) {
				return i;
			}
			i++;
		}
		return 0;
	}

	private void preparePanel() {
		topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
		prepareComponents();
		// parseBoolean yields true only for "true" in any case, so any other configured value
		// turns the titled borders off.
		boolean parseBoolean = Boolean.parseBoolean(ResourceManager.getString("LoginMask.titleBorder", "true"));

		if (xatlasLoginEnabled) {
			if (parseBoolean) {
				topPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Login.title")));
			}
			prepareXatlasLoginComponents();
			addXlComponentsToPanel();
			fieldToFocus = userField;
		}

		// When both parts are built, this border replaces the login title set above, and focus
		// stays on the user field.
		if (!stationIdentificationEnabled) {
			if (parseBoolean) {
				topPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Station")));
			}
			prepareStationsComponents();
			addStationsComponentToPanel();
			if (!xatlasLoginEnabled) {
				fieldToFocus = stationCombo;
			}
		}
		applyBackground(topPanel);

		addButtonPanel();
		if(GuiProperties.isDebugBorders()) {
			buttonPanel.setBorder(GuiUtils.DEBUG_BORDER);
		}
		applyBackground(buttonPanel);
	}

	private void addButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		}
		// The submit button is always placed first; the reset button is added to its right only
		// when login is on.
		if (submitButton != null) {
			buttonPanel.add(submitButton);
		}
		if (xatlasLoginEnabled) {
			if (cancelButton != null) {
				buttonPanel.add(cancelButton);
			}
		}
		// This fallback applies only when neither the user field nor the station combo claimed
		// focus, meaning both parts are off.
		if (fieldToFocus == null && submitButton != null) {
			// select submit as default focus
			fieldToFocus = submitButton;
		}
	}

	private void setUpGraphicPanel() {
		ImageIcon imageIfPresent = ImageLoader.getImageIfPresent("logoLoginMask.gif");
		boolean hasLogo = (imageIfPresent != null);
		Dimension dimension = new Dimension(hasLogo ? PANEL_LOGO_WIDTH : PANEL_WIDTH, PANEL_HEIGHT);

		// The columns are the logo column (width 0 when there is no logo) and a filling column.
		// The rows are the fields, which take the remaining height, and the buttons at their
		// preferred height.
		double[] cc = new double[] { hasLogo ? LOGO_WIDTH : 0, TableLayout.FILL };
		double[] rr = new double[] {TableLayout.FILL, TableLayout.PREFERRED };
		setLayout(new TableLayout(cc, rr));
		setPreferredSize(dimension);
		setMaximumSize(dimension);
		setMinimumSize(dimension);
		setBorder(BorderFactory.createRaisedBevelBorder());
		applyBackground(this);

		add(topPanel, new TableLayoutConstraints(1, 0));
		add(buttonPanel, new TableLayoutConstraints(1, 1, 1, 1, 3, 2));

		if (hasLogo) {
			// Scale image to fit inside CC size
			imageIfPresent.setImage(ImageUtils.getFixedRatioInstance(imageIfPresent.getImage(),
					ICON_WIDTH, ICON_HEIGHT, 4));
			// The logo spans column 0 across both rows, to the left of the fields and buttons.
			add(new JLabel(imageIfPresent), new TableLayoutConstraints(0, 0, 0, 1));
		}
	}

	private void applyBackground(JPanel panel) {
		try {
			// An empty value keeps the look-and-feel background. Color.decode accepts forms such
			// as "#RRGGBB", "0x..." or decimal, and setOpaque is needed so the colour is actually
			// painted.
			String hexColor = ResourceManager.getString("LoginMask.background", "");
			if(hexColor.length() > 0) {
				panel.setBackground(Color.decode(hexColor));
				panel.setOpaque(true);
			}
		} catch (NumberFormatException e) {
			// invalid background color: keep the default background
		}
	}

	/**
	 * These follow the same flags as preparePanel, so they only touch components that part
	 * created.
	 */
	private void cleanFields() {
		if (xatlasLoginEnabled) {
			clearXatlasLoginFields();
		}
		if (!stationIdentificationEnabled) {
			clearStationFields();
		}
	}

	private void enableMask() {
		if (xatlasLoginEnabled) {
			setXatlasLoginMaskEnabled(true);
		}
		if (!stationIdentificationEnabled) {
			setStationsMaskEnabled(true);
		}
	}

	/**
	 * Unlike preparePanel, this always sets a titled border, whatever LoginMask.titleBorder says.
	 */
	private void resetXLlocale() {
		topPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Login.title")));
		submitButton.setText(ResourceManager.getString("Login.submit"));
		cancelButton.setText(ResourceManager.getString("Login.reset"));
		userLabel.setText(ResourceManager.getString("Login.username"));
		passLabel.setText(ResourceManager.getString("Login.password"));
	}

	private void resetSTlocale() {
		topPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Station")));
		submitButton.setText(ResourceManager.getString("Login.submit"));
		stationLabel.setText(ResourceManager.getString("Station"));
	}

	/**
	 * These package-visible static accessors hand a given mask's user field, password field and
	 * submit button to other code in the package.
	 */
	static JTextField access$000(LoginMask mask) {
		return mask.userField;
	}

	static JPasswordField access$100(LoginMask mask) {
		return mask.passField;
	}

	static JButton access$200(LoginMask mask) {
		return mask.submitButton;
	}

}

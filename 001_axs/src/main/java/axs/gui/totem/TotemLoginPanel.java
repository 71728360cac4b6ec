/*
 * Builds the kiosk operator's login form and runs the station login in the background. The
 * constructor reads the station list from the startup configuration and adds a station combo only
 * when that list is non-empty. Pressing Enter in either text field, or clicking the button, calls
 * submit. submit disables the form and calls ServiceManager.loginStation in a SwingWorker. For
 * result 0 finished hides the mask and calls GuiManager.showGuiPanel; otherwise it shows an error
 * and re-enables the form.
 */
package axs.gui.totem;

import axs.gui.components.ILoginPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;
import axs.wsm.beans.ClientStartup;
import axs.wsm.descriptor.StationDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Login panel of the TOTEM mode: the operator of the kiosk logs in the
 * station once, then the totem operations are shown to the visitors.
 */
public class TotemLoginPanel extends ILoginPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds every control, so showLoginMask and hideLoginMask show or hide the whole form while
	 * the panel itself stays in the layout.
	 */
	private final JPanel mask;
	private final JTextField user;
	private final JPasswordField password;
	private final JComboBox<StationDescriptor> station;
	private final JButton submit;
	private final JLabel message;
	/**
	 * Cleared at the first submit attempt, whether or not that login succeeds.
	 */
	private boolean neverLoggedIn = true;

	public TotemLoginPanel() {
		setLayout(new GridBagLayout());
		mask = new JPanel(new GridBagLayout());
		Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 20);
		JLabel title = new JLabel(ResourceManager.getString("Login.title"), SwingConstants.CENTER);
		title.setFont(font.deriveFont(Font.BOLD, 28.0F));
		JLabel userLabel = new JLabel(ResourceManager.getString("Login.username"));
		userLabel.setFont(font);
		JLabel passwordLabel = new JLabel(ResourceManager.getString("Login.password"));
		passwordLabel.setFont(font);
		// The empty default covers both a RemoteException and a configuration that returns null
		// stations; in either case no station row is added.
		Collection<StationDescriptor> stations = Collections.emptyList();
		try {
			ClientStartup startup = ServiceManager.instance().getStartupConfiguration();
			if (startup.getStations() != null) {
				stations = startup.getStations();
			}
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
		// Null when there are no stations, and every later use checks for that: with zero stations
		// the form has no station row and submit sends a null station id.
		station = stations.isEmpty() ? null : new JComboBox<StationDescriptor>(stations.toArray(new StationDescriptor[stations.size()]));
		user = new JTextField(20);
		user.setFont(font);
		password = new JPasswordField(20);
		password.setFont(font);
		submit = new JButton(ResourceManager.getString("Login.submit"));
		submit.setFont(font);
		// A single space rather than empty text gives the label its line height before any error
		// is shown.
		message = new JLabel(" ", SwingConstants.CENTER);
		message.setFont(font);
		message.setForeground(Color.RED);
		// One listener shared by both text fields and the button, so Enter and a click follow the
		// same path.
		ActionListener login = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submit();
			}
		};
		user.addActionListener(login);
		password.addActionListener(login);
		submit.addActionListener(login);

		// Grid rows: 0 title across two columns, 1 user, 2 password, 3 the optional station, 4 the
		// button across two columns, 5 the message; row 3 stays empty when there is no combo.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(8, 8, 8, 8);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		mask.add(title, c);
		c.gridwidth = 1;
		c.gridy = 1;
		mask.add(userLabel, c);
		c.gridx = 1;
		mask.add(user, c);
		c.gridx = 0;
		c.gridy = 2;
		mask.add(passwordLabel, c);
		c.gridx = 1;
		mask.add(password, c);
		if (station != null) {
			JLabel stationLabel = new JLabel(ResourceManager.getString("Station"));
			stationLabel.setFont(font);
			station.setFont(font);
			station.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 1L;

				@Override
				public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					// Shows only the station's name; any other value is passed to the default
					// renderer as it is.
					Object text = value instanceof StationDescriptor ? ((StationDescriptor) value).getName() : value;
					return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
				}
			});
			c.gridx = 0;
			c.gridy = 3;
			mask.add(stationLabel, c);
			c.gridx = 1;
			mask.add(station, c);
		}
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 2;
		mask.add(submit, c);
		c.gridy = 5;
		mask.add(message, c);
		add(mask);
	}

	private void submit() {
		final String login = user.getText();
		final String pwd = new String(password.getPassword());
		// Null when there is no combo or nothing is selected.
		final String stationId = station == null || station.getSelectedItem() == null ? null : ((StationDescriptor) station.getSelectedItem()).getIdentifier();
		// Disabled controls fire no actions, so the form can't be submitted again while the
		// request is pending.
		setMaskEnabled(false);
		message.setText(" ");
		neverLoggedIn = false;
		GuiManager.setWaitCursor();
		new SwingWorker() {
			@Override
			public Object construct() {
				try {
					return Integer.valueOf(ServiceManager.instance().loginStation(login, pwd, stationId, true));
				} catch (Exception e) {
					GuiLogger.error(TotemLoginPanel.class, "totem login failed", e);
					return e;
				}
			}

			@Override
			public void finished() {
				GuiManager.setDefaultCursor();
				Object result = get();
				// Only code 0 counts as success. Any other code, for example 3, shows the
				// wrong-login text as the reason; an exception shows its own message instead.
				if (result instanceof Integer && ((Integer) result).intValue() == 0) {
					password.setText("");
					// The form stays disabled after a success; showLoginMask re-enables it.
					hideLoginMask();
					GuiManager.showGuiPanel();
					return;
				}
				String reason = result instanceof Exception ? ((Exception) result).getMessage() : ResourceManager.getString("Dialog.error.wrongLogin");
				message.setText(ResourceManager.getString("Dialog.error.loginFailed", reason));
				setMaskEnabled(true);
				password.setText("");
				// The password is cleared on failure too, and the focus returns to it for a quick
				// retry.
				password.requestFocusInWindow();
			}
		}.start();
	}

	private void setMaskEnabled(boolean enabled) {
		user.setEnabled(enabled);
		password.setEnabled(enabled);
		if (station != null) {
			station.setEnabled(enabled);
		}
		submit.setEnabled(enabled);
	}

	@Override
	public boolean isNeverLoggedIn() {
		return neverLoggedIn;
	}

	@Override
	public void showLoginMask() {
		setMaskEnabled(true);
		mask.setVisible(true);
		user.requestFocusInWindow();
	}

	@Override
	public void hideLoginMask() {
		mask.setVisible(false);
	}
}

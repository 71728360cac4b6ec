/*
 * Builds the login panel around a LoginMask. The constructor reads the configured stations and the
 * single sign-on setting, then wires the mask's submit and cancel actions. Submitting reads the
 * user, password and station from the mask, disables it, sets the wait cursor and starts a
 * LoginChecker thread that is given this panel. Afterwards the panel reports whether a submit ever
 * happened, and it shows or hides the mask on request.
 */
package axs.gui.components;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ClientStartup;
import axs.wsm.descriptor.StationDescriptor;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class AxsLoginPanel extends ILoginPanel {

	private static final long serialVersionUID = 3017351958366742143L;

	private final LoginMask loginMask;
	private final boolean xatlasLoginEnabled;
	private final boolean stationIdentificationEnabled;
	private boolean neverLoggedIn = true;

	public AxsLoginPanel() {
		setLayout(new GridBagLayout());
		// Starts empty, so a failed lookup or a null station collection leaves the panel with no
		// stations.
		Collection<StationDescriptor> stations = Collections.emptyList();
		try {
			ClientStartup startup = ServiceManager.instance().getStartupConfiguration();
			if (startup.getStations() != null) {
				stations = startup.getStations();
			}
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
		xatlasLoginEnabled = !ServiceManager.instance().isSingleSignOnEnabled();
		// Station identification is on exactly when no station is configured; otherwise the mask
		// offers the stations and the chosen identifier is sent.
		stationIdentificationEnabled = stations.isEmpty();
		loginMask = new LoginMask(xatlasLoginEnabled, stationIdentificationEnabled, stations);
		loginMask.setXatlasLoginSubmitAction(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				submit();
			}
		});
		loginMask.setXatlasLoginCancelAction(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loginMask.clearXatlasLoginFields();
			}
		});
		add(loginMask);
	}

	private void submit() {
		String user = loginMask.getXatlasLoginUser();
		char[] password = loginMask.getXatlasLoginPassword();
		// With station identification on, no identifier is read from the mask and null is passed
		// to the checker.
		String station = stationIdentificationEnabled ? null : loginMask.getStationIdentifier();
		// Disables the mask before the checker thread starts, so it cannot be submitted again
		// while the check runs.
		loginMask.setXatlasLoginMaskEnabled(false);
		neverLoggedIn = false;
		GuiManager.setWaitCursor();
		// A null password stays null instead of becoming a String.
		new LoginChecker(this, user, password == null ? null : new String(password), station, xatlasLoginEnabled).start();
	}

	/**
	 * Exit is allowed only when this panel's own login is off, that is, when single sign-on is
	 * enabled.
	 */
	boolean canExit() {
		return !xatlasLoginEnabled;
	}

	@Override
	public boolean isNeverLoggedIn() {
		return neverLoggedIn;
	}

	@Override
	public void showLoginMask() {
		loginMask.showMask();
	}

	@Override
	public void hideLoginMask() {
		loginMask.hideMask();
	}
}

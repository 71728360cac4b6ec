/*
 * Runs a station login through the SwingWorker's construct step, then in finished turns the
 * outcome into dialogs and either the main GUI or the login mask again. construct calls tryLogin,
 * which asks ServiceManager for a numeric result code; if that call throws, tryLogin returns 1 and
 * may keep the exception in ex. finished reports a kept exception, or else passes the code to
 * parseRes. parseRes maps each code to a message, may open the change-password or install-keys
 * dialog, and counts failures in a static counter shared by every instance, exiting once the limit
 * is hit.
 */
package axs.gui.components;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.ChangePasswordDialog;
import axs.gui.components.dialogs.InstallKeysDialog;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.util.StringUtils;
import axs.util.SysUtils;
import axs.util.thread.ThreadUtils;
import axs.wsm.data.DataException;

import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.rmi.ServerException;

/**
 * Try to connect the Station in a separate thread: on LOGIN report the result
 * on OK disappear the LoginPanel and show the GuiPanel on FAILURE reinitiate the
 * LoginPanel on ERROR report the exception and, if allowed, close the application.
 * 
 */
class LoginChecker extends SwingWorker
{

	/**
	 * Setting this to 0 turns off the forced exit in parseRes.
	 */
	private static final int MAX_LOGIN_ATTEMPS = 3;
	/**
	 * Static, so it counts across successive login attempts. It grows only on codes 1 and 7 and is
	 * reset only by code 0.
	 */
	private static int loginAttemps = 0;

	private String user, password, station;
	private boolean validateAccount;
	/**
	 * Written by tryLogin and read by finished. When non-null, the code returned by get() is never
	 * parsed.
	 */
	private Exception ex;
	/**
	 * Set only by the five-argument constructor. canExit and the mask helpers call through it.
	 */
	private AxsLoginPanel panel;

	public LoginChecker(String user, String password, String station, boolean validateAccount)
	{
		this.user = user;
		this.password = password;
		this.station = station;
		this.validateAccount = validateAccount;
	}

	LoginChecker(AxsLoginPanel panel, String user, String password, String station, boolean validateAccount)
	{
		this(user, password, station, validateAccount);
		this.panel = panel;
	}

	private boolean canExit()
	{
		return panel.canExit();
	}

	private void hideLoginMask()
	{
		panel.hideLoginMask();
	}

	private void showLoginMask()
	{
		panel.showLoginMask();
	}

	@Override
	public Object construct()
	{
		// construct must return an Object, so the code is boxed here and unboxed in finished
		// through get().
		return new Integer(tryLogin(user, password, station, validateAccount));
	}

	@Override
	public void finished()
	{
		boolean result = false;
		GuiManager.setDefaultCursor();

		if (ex != null)
		{
			// If a DataException is found in ex, its own message is shown inside the login-failed
			// text.
			DataException dataException = GuiUtils.extractDataException(ex);
			if (dataException != null)
			{
				AxsDialogs.errorDialog(ResourceManager.getString(
						"Dialog.error.loginFailed", GuiUtils
								.getExceptionMessage(dataException)), ex);
			} else
			{
				//come faccio ad identificare una java.net.ConnectException: Connection refused ?
				Iterable<ServerException> serverExceptionIterable = Iterables.filter(Throwables.getCausalChain(ex), ServerException.class);
				
				// A ServerException anywhere in the cause chain counts as a wrong login, unless
				// the printed trace shows the per-user connection limit.
				if (!Iterables.isEmpty(serverExceptionIterable))
				{
					if (StringUtils.printThrowable(ex).contains("No more connections for the user"))
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.dbConnection", ex.getMessage()));
					else
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.loginFailed", ResourceManager.getString("Dialog.error.wrongLogin")), ex);
				} else
				{
					// Any other exception is shown as a database connection error with the full
					// printed trace.
					if (StringUtils.printThrowable(ex).contains("No more connections for the user"))
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.dbConnection", ex.getMessage()));
					else
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.dbConnection", StringUtils.printThrowable(ex)), ex);
				}
			}

			if (canExit())
			{
				// Pauses for 10000 ms, i.e. 10 seconds, before asking GuiManager to exit.
				ThreadUtils.suspend(10000);
				GuiManager.exit(false);
			}
		} else
		{
			int loginResult = ((Integer) get()).intValue();
			try
			{
				// parseRes opens dialogs and calls ServiceManager. Any exception it throws is
				// logged and treated as a failed login, so the mask comes back.
				result = parseRes(loginResult);
			} catch (Exception ex)
			{
				GuiLogger.printEx(ex);
				result = false;
			}
		}

		// Only code 0 gives true, either directly or from the retry after a password change.
		if (result)
		{
			hideLoginMask();
			GuiManager.showGuiPanel();
		} else
			showLoginMask();
	}

	private int tryLogin(String user, String password, String station, boolean validateAccount)
	{
		try
		{
			int res = ServiceManager.instance().loginStation(user, password, station, validateAccount);
			return res;
		} catch (Exception ex)
		{
			GuiLogger.error(AxsLoginPanel.class, " " + ex.getCause());
			// A DataException with no cause is not kept in ex, and neither is any exception whose
			// cause is a DataException. In those cases finished sees code 1 and shows the
			// wrong-login message, counting one attempt.
			if (ex.getCause() == null && ! (ex instanceof DataException) )
			{
				GuiLogger.error(AxsLoginPanel.class, ex.toString());
				GuiLogger.printEx(ex);
				this.ex = ex;
			} else if (ex.getCause() != null && ! (ex.getCause() instanceof DataException) )
			{
				GuiLogger.error(AxsLoginPanel.class, ex.getCause().toString());
				GuiLogger.printEx(ex);
				this.ex = ex;
			}
			// Every exception path yields 1, the same code as a wrong login.
			return 1;
		}
	}

	private boolean parseRes(int res)
	{
		String errorMsg = "";
		switch (res)
		{
			case 0:
				loginAttemps = 0;
				return true;

			case 1:
				loginAttemps++;
				errorMsg = ResourceManager
						.getString("Dialog.error.wrongLogin");
				break;

			case 2:
				// Example: the server returns 2, the user sets a new password, and the retry
				// returns 0. The recursive parseRes(0) then resets the counter and returns true.
				ChangePasswordDialog changePwdDialog = new ChangePasswordDialog(ServiceManager.instance().getOperator());
				changePwdDialog.show();
				if (changePwdDialog.isChanged())
				{
					String newPass = changePwdDialog.getNewPassword();
					int res2 = tryLogin(user, newPass, station, validateAccount);
					return parseRes(res2);
				}
				errorMsg = ResourceManager
						.getString("Dialog.error.accountOrPasswordExpired");
				break;

			case 3:
				errorMsg = ResourceManager
						.getString("Dialog.error.noMultipleAccess");
				break;

			case 4:
				errorMsg = ResourceManager
						.getString("Dialog.error.accountOrPasswordExpired");
				break;

			case 5:
				try
				{
					InstallKeysDialog installKeysDialog = new InstallKeysDialog(ServiceManager.instance().getKey());
					installKeysDialog.show();

					// Returns at once, so there is no failure message, Caps Lock hint or attempt
					// check.
					if (installKeysDialog.getResult() == 1)
					{
						AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.waitForKeysUpdate"));
						return false;
					}

					errorMsg = ResourceManager.getString("Dialog.error.needInstallKeysFromAdministrator");
				} catch (RemoteException e)
				{
					GuiLogger.printEx(e);
					AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadInstallKeys"), e);
					// A RemoteException from getKey or the dialog is shown first. Its localized
					// message then becomes the reason in the login-failed text.
					errorMsg = (e).getLocalizedMessage();
				}
				break;

			case 6:
				errorMsg = ResourceManager.getString("Dialog.error.needInstallKeysFromAdministrator");
				break;

			case 7:
				loginAttemps++;
				errorMsg = ResourceManager.getString("Dialog.error.accountDisabled");
				break;

			case 9:
				errorMsg = ResourceManager.getString("Dialog.error.webOnlyPolicy");
				break;

			case 10:
				errorMsg = ResourceManager.getString("Dialog.error.relatedUserDisabled");
				break;

			case 11:
				errorMsg = ResourceManager.getString("Dialog.error.relatedUserExpiry");
				break;

			case 12:
				errorMsg = ResourceManager.getString("Dialog.error.relatedUserNotAllowed");
				break;

			case 13:
				errorMsg = ResourceManager.getString("Dialog.error.relatedUserUnSafety");
				break;

			case 14:
				errorMsg = ResourceManager.getString("Dialog.error.relatedUserUnWelcome");
				break;

			// Catches code 8 and any value outside 0 to 14.
			default:
				errorMsg = ResourceManager.getString("unknown");
		}

		String msg = ResourceManager.getString("Dialog.error.loginFailed", errorMsg);
		
		// Only on Windows, an active Caps Lock adds a hint to the message.
		if (SysUtils.isWindows() && Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK))
			msg += ResourceManager.getString("Dialog.error.capslock");

		AxsDialogs.infoDialog(msg);

		// Example: three results in a row of code 1 or 7, with no code 0 between them, bring
		// loginAttemps to 3. The fatal dialog is shown and the application exits.
		if (MAX_LOGIN_ATTEMPS != 0 && loginAttemps == MAX_LOGIN_ATTEMPS)
		{
			GuiLogger.warn(AxsLoginPanel.class, "maximum number of login attemps for exit reached");
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.fatal.maximumLoginAttemps"));
			GuiManager.exit(false);
		}

		return false;
	}

}

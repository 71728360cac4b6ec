/*
 * A background worker that builds the logged-in screen. It sets the look and feel from the
 * operator or the plant default. It sets the locale from the operator, or else the station, and
 * the time zone from the station, or else the WSM bean. It then starts object loading for the
 * station and fills the content pane with either totem applications or a toolbar, an applications
 * panel and an optional alarm bar. finished validates the frame, resets the cursor and opens the
 * operator journal for shift operators.
 */
package axs.gui.managers;

import axs.gui.bean.caches.PhotoCache;
import axs.gui.components.AlarmBar;
import axs.gui.components.ApplicationsPanel;
import axs.gui.components.AxsToolBar;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.laf.LAFKey;
import axs.gui.laf.LAFUtils;
import axs.gui.totem.TotemManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.LAFLabelMap;
import axs.gui.util.LocaleUtils;
import axs.gui.util.SwingWorker;
import axs.util.StringUtils;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.WsmBean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.swing.JPanel;

final class GuiManagerClosure3 extends SwingWorker {
	@Override
	public Object construct()  {
		OperatorBean operator = ServiceManager.instance().getOperator();
		StationBean station = ServiceManager.instance().getStation();
		WsmBean wsm = ServiceManager.instance().getWsmBean();

		// Selects a LAF from operator (if logged in) or from global settings
		// otherwise
		String laf = "org.jb2011.lnf.beautyeye.BeautyEyeLookAndFeelCross";

		// The plant default replaces the hard-coded fallback; a RemoteException is logged and the
		// fallback is kept.
		try {
			laf = ServiceManager.instance().getStartupConfiguration().getStartSettings().getPlantDefaultLook();
		} catch (RemoteException e) {
			GuiLogger.error(GuiManager.class, "error loading startup configuration plant settings : " + e.getMessage());
		}

		boolean variablesSet = false;

		// An operator's own look and feel wins; an empty preference falls back to the plant look,
		// mapped through LAFLabelMap.
		if (operator != null) {
			String lafClass = operator.getPreferredLAF();
			LAFKey lafKey = StringUtils.isEmptyString(lafClass) ? LAFUtils.getLAFKey(LAFLabelMap.getAlwaysLAFClassName(laf)) : LAFUtils.getLAFKey(lafClass);

			GuiManager.setLookAndFeel(lafKey);

			Locale operatorLocale = LocaleUtils.getLocale(operator.getLanguage());
			// A null locale leaves the flag false, so the station language is tried next; for
			// example, if the operator's language gives no locale but the station's does, the
			// station locale is used.
			if (operatorLocale != null) {
				GuiProperties.setLocale(operatorLocale);
				variablesSet = true;
			}
		} else {
			GuiManager.setLookAndFeel(LAFUtils.getLAFKey(laf));
		}

		if (!variablesSet && station != null) {
			Locale stationLocale = LocaleUtils.getLocale(station.getLanguage());
			if (stationLocale != null) {
				GuiProperties.setLocale(stationLocale);
				variablesSet = true;
			}
		}

		// Reset so the same flag can track the time-zone fallback apart from the locale.
		variablesSet = false;
		// The station time zone is used first, then the WSM one; if both are null, the current
		// time zone is left unchanged.
		if (station != null) {
			String timeZoneID = station.getTimeZone();
			if (timeZoneID != null) {
				GuiProperties.setTimeZone(timeZoneID);
				variablesSet = true;
			}
		}

		if (!variablesSet && wsm != null) {
			String timeZoneID = wsm.getTimeZone();
			if (timeZoneID != null) {
				GuiProperties.setTimeZone(timeZoneID);
				variablesSet = true;
			}
		}

		// Load Objects
		if (ServiceManager.instance().getStation() != null) {
			// Any failure is logged and shown in an error dialog, and building the layout carries
			// on.
			try {
				GuiManager._access$900().activate();
				GuiManager._access$1000().start();
				PhotoCache.enable();
			} catch (Exception ex) {
				GuiLogger.error(GuiManager.class, "Error reading station devices for current station.");
				GuiLogger.printEx(ex);
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[] { GuiUtils.typeToString( (short)97) } ), ex);
			}
		}

		GuiManager.refreshStatusBar();

		if (GuiManager._access$300()) {
			// load totem buttons and applications into the content panel
			if (GuiManager._access$1100() == null) {
				GuiManager._access$1102(new JPanel());
			}
			TotemManager.loadTotemApplications(GuiManager._access$1100());

			GuiManager._access$700().removeAll();
			GuiManager._access$700().add(GuiManager._access$1100(), "Center");
			GuiManager._access$700().add(GuiManager._access$800(), "South");

			GuiManager.setFrameTitle(true);
			GuiManager._access$1200().startWatchActivity();
		} else {
			GuiManager._access$1302(new AxsToolBar());
			// The alarm bar exists only for users with view right on type 20, and it starts
			// hidden.
			if (ServiceManager.instance().hasRight((short)20, "view")) {
				GuiManager._access$1402(new AlarmBar());
				GuiManager._access$1400().setVisible(false);
			}
			if (GuiManager._access$1100() == null) {
				GuiManager._access$1102(new JPanel(new GridBagLayout()));
			}
			if (GuiManager._access$1500() == null) {
				GuiManager._access$1502(new ApplicationsPanel());
			}

			final GridBagConstraints c = new GridBagConstraints();
			// A fill of 1 is BOTH; with weights of 1.0 the applications panel takes all spare
			// space in row 0.
			c.fill = 1;
			c.weightx = 1.0D;
			c.weighty = 1.0D;
			c.gridx = 0;
			c.gridy = 0;
			GuiManager._access$1100().add(GuiManager._access$1500(), c);

			ApplicationManager.loadApplications();

			if (GuiManager._access$1400() != null) {
				// The reused constraints keep fill and gridx; zero weights keep the alarm bar at
				// its preferred height below the applications panel.
				c.gridy = 1;
				c.weightx = 0.0D;
				c.weighty = 0.0D;
				GuiManager._access$1100().add(GuiManager._access$1400(), c);
			}

			GuiManager._access$100().setLoggedMode(true);

			// The pane is rebuilt with the toolbar north, the content in the centre and the bottom
			// component south.
			GuiManager._access$700().removeAll();
			GuiManager._access$700().add(GuiManager._access$1300(), "North");
			GuiManager._access$700().add(GuiManager._access$1100(), "Center");
			GuiManager._access$700().add(GuiManager._access$800(), "South");

			GuiManager.setFrameTitle(true);
			GuiManager._access$1200().startWatchActivity();
		}
		return null;
	}

	@Override
	public void finished() {
		GuiManager._access$400(true);
		GuiManager._access$500().validate();
		GuiManager.setDefaultCursor();
		OperatorBean operator = ServiceManager.instance().getOperator();
		if ((operator != null) && (operator.isShiftOperator()))
			OperatorJournalManager.show();
	}
}

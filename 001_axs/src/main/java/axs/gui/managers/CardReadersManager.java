/*
 * Runs the serial card readers of this station and forwards each card read to registered listeners
 * on the Swing event thread. start reads the station's default devices of type 97 from the server,
 * keeps those that are card readers, and calls startupTrackers. startupTrackers builds one reader
 * strategy per reader from the technology of its first card format and its configured reader type.
 * tearDownTrackers stops them and allows startupTrackers to run again; a reader that fails to
 * start is reported in a dialog and skipped.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.thread.reader.AxessTmcSerialReaderStrategy;
import axs.gui.thread.reader.CardReaderDataListener;
import axs.gui.thread.reader.CronosSerialReaderStrategy;
import axs.gui.thread.reader.CrosspointSerialReaderStrategy;
import axs.gui.thread.reader.Dating4NibbleSerialReaderStrategy;
import axs.gui.thread.reader.DatingSerialReaderStrategy;
import axs.gui.thread.reader.EM4102SerialReaderStrategy;
import axs.gui.thread.reader.GroupsSerialReaderStrategy;
import axs.gui.thread.reader.Hur120SerialReaderStrategy;
import axs.gui.thread.reader.Legic4200SerialReaderStrategy;
import axs.gui.thread.reader.LegicSerialReaderStrategy;
import axs.gui.thread.reader.MagneticSerialReaderStrategy;
import axs.gui.thread.reader.MifareSerialReaderStrategy;
import axs.gui.thread.reader.ReaderStartupException;
import axs.gui.thread.reader.ReaderStrategy;
import axs.gui.thread.reader.UHFSerialReaderStrategy;
import axs.gui.thread.reader.UniqueSerialReaderStrategy;
import axs.gui.thread.reader.ZucchettiSerialReaderStrategy;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.CardFormatBeanOverride;
import axs.wsm.beans.SerialReaderConfiguration;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.CardReaderData;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.StationDeviceFilter;
import axs.xatlas.types.StationDeviceConstants;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

public class CardReadersManager {

	/**
	 * Copy-on-write, so the event-thread loop in Tracker can iterate while listeners are added or
	 * removed.
	 */
	private final List<CardReaderListener> listeners = new CopyOnWriteArrayList<CardReaderListener>();
	/**
	 * Strategies whose setup succeeded; guarded by the object's lock together with trackersActive.
	 */
	private final List<ReaderStrategy> trackers = new ArrayList<ReaderStrategy>();
	/**
	 * Replaced as a whole by start under the lock and read by startupTrackers.
	 */
	private List<StationDeviceBean> readers = new ArrayList<StationDeviceBean>();
	/**
	 * Set by startupTrackers and cleared by tearDownTrackers; while set, further startupTrackers
	 * calls do nothing.
	 */
	private boolean trackersActive;

	public void addCardReaderListener(CardReaderListener listener) {
		// Skips null and listeners already present, so each registered listener gets every read
		// once.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeCardReaderListener(CardReaderListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The server query runs before the lock is taken and only the swap of the reader list is
	 * synchronized, so tearDownTrackers and startupTrackers are not held up while the server
	 * answers.
	 */
	public void start() throws RemoteException {
		List<StationDeviceBean> found = new ArrayList<StationDeviceBean>();
		StationBean station = ServiceManager.instance().getStation();
		// Without a station the reader list becomes empty and no reader is started.
		if (station != null) {
			StationDeviceFilter filter = new StationDeviceFilter();
			filter.setStationId(station.getId());
			filter.setDefaultDevice((byte) 1);
			// The filter selects this station's default devices; of those, only card readers are
			// kept.
			for (StationDeviceBean bean : (Collection<StationDeviceBean>) ServiceManager.instance().readBean((short) 97, filter)) {
				if (bean.getDeviceTypeEnum() == StationDeviceConstants.CARD_READER_DEVICE) {
					found.add(bean);
				}
			}
		}
		synchronized (this) {
			readers = found;
		}
		// Does nothing when trackers are already running, so a new reader list takes effect only
		// after tearDownTrackers.
		startupTrackers();
	}

	public synchronized void startupTrackers() {
		if (trackersActive) {
			return;
		}
		trackersActive = true;
		for (StationDeviceBean bean : readers) {
			SerialReaderConfiguration configuration = new SerialReaderConfiguration(bean);
			CardFormatBean format = getCardFormat(bean);
			// A null format falls through to the default strategy in createStrategy.
			ReaderStrategy tracker = createStrategy(format, configuration.getReaderType());
			try {
				// Each strategy gets its own Tracker bound to this reader's format, and it is kept
				// for teardown only after setup succeeds.
				tracker.setup(configuration, new Tracker(format));
				trackers.add(tracker);
				GuiLogger.info(CardReadersManager.class, "card reader " + bean.getName() + " started on port " + configuration.getPort());
			} catch (ReaderStartupException e) {
				reportStartupError(bean, configuration, e);
			} catch (LinkageError e) {
				reportStartupError(bean, configuration, e);
			}
		}
	}

	/**
	 * Builds the message at once but shows the dialog later on the event thread, so the calling
	 * loop continues.
	 */
	private static void reportStartupError(StationDeviceBean bean, SerialReaderConfiguration configuration, final Throwable t) {
		final String message = ResourceManager.getString("CardReader.error.startup", new Object[] { bean.getName(), configuration.getPort() });
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AxsDialogs.errorDialog(message, t);
			}
		});
	}

	/**
	 * Stops every started strategy and clears the list, so a later startupTrackers builds new
	 * ones.
	 */
	public synchronized void tearDownTrackers() {
		for (ReaderStrategy tracker : trackers) {
			tracker.tearDown();
		}
		trackers.clear();
		trackersActive = false;
	}

	/**
	 * Maps the format's technology number to a strategy. A null format counts as -1 and, like any
	 * unlisted number, gets AxessTmcSerialReaderStrategy. Numbers 8 and 13 choose a variant by
	 * reader type, and 11 delegates to createEmStrategy. For example, 13 with reader type Hur120
	 * gives Hur120SerialReaderStrategy, and 13 with any other type gives UHFSerialReaderStrategy.
	 */
	static ReaderStrategy createStrategy(CardFormatBean format, String readerType) {
		switch (format == null ? -1 : format.getTechnologyType()) {
		case 0:
			return new MagneticSerialReaderStrategy();
		case 2:
			return new MifareSerialReaderStrategy();
		case 8:
			return "Legic4200".equals(readerType) ? new Legic4200SerialReaderStrategy() : new LegicSerialReaderStrategy();
		case 11:
			return createEmStrategy(readerType);
		case 13:
			return "Hur120".equals(readerType) ? new Hur120SerialReaderStrategy() : new UHFSerialReaderStrategy();
		default:
			return new AxessTmcSerialReaderStrategy();
		}
	}

	/**
	 * Matches the exact reader type name; any other name gives EM4102SerialReaderStrategy.
	 */
	private static ReaderStrategy createEmStrategy(String readerType) {
		switch (readerType) {
		case "Unique":
			return new UniqueSerialReaderStrategy();
		case "Cronos":
			return new CronosSerialReaderStrategy();
		case "Crosspoint":
			return new CrosspointSerialReaderStrategy();
		case "Dating":
			return new DatingSerialReaderStrategy();
		case "Dating4Nibble":
			return new Dating4NibbleSerialReaderStrategy();
		case "Groups":
			return new GroupsSerialReaderStrategy();
		case "Zucchetti":
			return new ZucchettiSerialReaderStrategy();
		default:
			return new EM4102SerialReaderStrategy();
		}
	}

	/**
	 * Only the reader's first card format is used. Null or empty formats, a null first entry, or a
	 * failed server read give null, which createStrategy maps to the default strategy.
	 */
	private static CardFormatBean getCardFormat(StationDeviceBean bean) {
		CardFormatBeanOverride[] formats = bean.getCardFormats();
		if (formats == null || formats.length == 0 || formats[0] == null) {
			return null;
		}
		try {
			return (CardFormatBean) ServiceManager.instance().readBean(formats[0].getCardFormatId(), (short) 14);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return null;
		}
	}

	/**
	 * Reader callback, one per started strategy, that wraps each read with that reader's card
	 * format.
	 */
	private class Tracker implements CardReaderDataListener {

		private final CardFormatBean format;

		Tracker(CardFormatBean format) {
			this.format = format;
		}

		/**
		 * Builds the event on the calling thread and hands it to the event thread, where listeners
		 * are called in the order they were added.
		 */
		public void cardRead(CardReaderData data) {
			final CardReaderEvent event = new CardReaderEvent(data, data.getNibbles(), format, null);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					for (CardReaderListener listener : listeners) {
						listener.onCardReadEvent(event);
					}
				}
			});
		}
	}
}

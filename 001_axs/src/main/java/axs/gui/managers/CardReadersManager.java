package axs.gui.managers;

import axs.gui.components.varied.CardReaderListener;
import axs.gui.util.GuiLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CardReadersManager {

	private final List<CardReaderListener> listeners = new CopyOnWriteArrayList<CardReaderListener>();
	private boolean trackersActive;

	public void addCardReaderListener(CardReaderListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeCardReaderListener(CardReaderListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		startupTrackers();
	}

	public synchronized void startupTrackers() {
		if (!trackersActive) {
			trackersActive = true;
			GuiLogger.info(CardReadersManager.class, "no local card reader device found for this station");
		}
	}

	public synchronized void tearDownTrackers() {
		trackersActive = false;
	}
}

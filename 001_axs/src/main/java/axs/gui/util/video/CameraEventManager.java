/*
 * Feeds camera events through an unbounded queue to one background thread. For each event, that
 * thread collects the titles of the open top-level windows (only on Windows) and hands them, with
 * the event's camera id, to CameraManager.showCamera. startup and shutdown are synchronized and
 * may be called repeatedly. shutdown interrupts the worker and drops pending events, and a later
 * startup creates a fresh thread.
 */
package axs.gui.util.video;

import axs.client.event.CameraEvent;
import axs.client.event.TransactionCameraEvent;
import axs.gui.managers.CameraManager;
import axs.gui.util.GuiLogger;

import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.win32.StdCallLibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CameraEventManager implements Runnable {

	/**
	 * JNA mapping of user32 functions using the stdcall convention; each method name must match
	 * the exported function name.
	 */
	interface User32 extends StdCallLibrary {

		boolean EnumWindows(WNDENUMPROC callback, Pointer data);

		int GetWindowTextA(Pointer hWnd, byte[] text, int maxCount);

		Pointer GetWindow(Pointer hWnd, int command);

		/**
		 * Per the Win32 contract, enumeration continues while the callback returns true and stops
		 * at the first false.
		 */
		interface WNDENUMPROC extends StdCallLibrary.StdCallCallback {

			boolean callback(Pointer hWnd, Pointer data);
		}
	}

	private final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();
	private Thread worker;

	public synchronized void startup() {
		if (worker == null) {
			worker = new Thread(this, "CameraEventManager");
			// Daemon, so a running worker does not keep the JVM alive.
			worker.setDaemon(true);
			worker.start();
		}
	}

	public synchronized void shutdown() {
		if (worker != null) {
			worker.interrupt();
			worker = null;
		}
		queue.clear();
	}

	public void enQueue(CameraEvent event) {
		queue.offer(event);
	}

	public void enQueue(TransactionCameraEvent event) {
		queue.offer(event);
	}

	public void run() {
		try {
			// take() throws InterruptedException when the worker is interrupted while waiting,
			// which ends the loop; the flag check catches an interrupt that arrives while an event
			// is being processed.
			while (!Thread.currentThread().isInterrupted()) {
				process(queue.take());
			}
		} catch (InterruptedException e) {
			GuiLogger.debug(CameraEventManager.class, "camera event manager stopped");
		}
	}

	private void process(Object event) {
		// Only the two enQueue overloads add to the queue, so anything that is not a CameraEvent
		// is a TransactionCameraEvent. This runs on the worker thread, not the Swing event thread.
		int cameraId = event instanceof CameraEvent ? ((CameraEvent) event).getCameraId() : ((TransactionCameraEvent) event).getCameraId();
		List<String> windows = getWindowNames();
		GuiLogger.info(CameraEventManager.class, "camera event of camera " + cameraId + ", open video windows: " + windows);
		CameraManager.showCamera(cameraId, windows);
	}

	private List<String> getWindowNames() {
		List<String> windowNames = new ArrayList<String>();
		// On other platforms the list stays empty and showCamera receives no titles.
		if (!Platform.isWindows()) {
			return windowNames;
		}
		// Throwable is caught so that an Error from loading the library is logged instead of
		// ending the worker thread.
		try {
			User32 user32 = (User32) Native.loadLibrary("user32", User32.class);
			user32.EnumWindows(new CameraEventManagerClosure(this, user32, windowNames), null);
		} catch (Throwable t) {
			GuiLogger.warn(CameraEventManager.class, "unable to list windows: " + t);
		}
		return windowNames;
	}
}

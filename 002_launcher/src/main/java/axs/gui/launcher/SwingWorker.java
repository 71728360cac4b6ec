package axs.gui.launcher;

import javax.swing.SwingUtilities;

/**
 * SwingWorker.java
 * 
 * An abstract class to perform a time consuming work on a dedicated thread,
 * calling finished() on the event dispatching thread when done.
 *
 */
public abstract class SwingWorker {

	/** The value computed by construct */
	private Object value;
	
	/** The worker thread */
	private Thread thread;

	/**
	 * Compute the value to be returned by get()
	 * @return the computed value
	 */
	public abstract Object construct();

	/**
	 * Called on the event dispatching thread after construct returned
	 */
	public void finished() {
	}

	/**
	 * Wait for the worker thread and return the value computed by construct
	 * @return the computed value
	 */
	public Object get() {
		Thread t = getThread();
		while (t != null) {
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
			t = getThread();
		}
		return getValue();
	}

	/**
	 * Start the worker thread
	 */
	public void start() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				finished();
			}
		};
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					setValue(construct());
				} finally {
					clearThread();
				}
				SwingUtilities.invokeLater(doFinished);
			}
		});
		setThread(t);
		t.start();
	}

	private synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	private synchronized Thread getThread() {
		return thread;
	}

	private synchronized void setThread(Thread t) {
		thread = t;
	}

	private synchronized void clearThread() {
		thread = null;
	}
}

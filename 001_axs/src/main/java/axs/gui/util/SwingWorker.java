/*
 * Runs construct() on a background thread that the constructor creates and start() launches,
 * stores the result, then calls finished() on the Swing event thread. A ThreadVar holds the worker
 * thread until construction ends or interrupt() clears it, and get() keeps joining that thread
 * until it is cleared. When get() is called on the event thread before finished() has run, it
 * first pumps events in a secondary loop, and finished() exits that loop, so the UI keeps
 * repainting while it waits.
 */
package axs.gui.util;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

public abstract class SwingWorker {

	private Object value;

	private static class ThreadVar {
		private Thread thread;

		ThreadVar(Thread t) {
			thread = t;
		}

		synchronized Thread get() {
			return thread;
		}

		synchronized void clear() {
			thread = null;
		}
	}

	private ThreadVar threadVar;

	private volatile boolean done;
	private volatile boolean cancelled;
	private boolean finishedRun;
	private SecondaryLoop loop;

	protected synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	public abstract Object construct();

	public void finished() {
	}

	public void interrupt() {
		cancelled = true;
		Thread t = threadVar.get();
		if (t != null) {
			t.interrupt();
		}
		threadVar.clear();
	}

	public boolean isDone() {
		return done;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public Object get() {
		if (SwingUtilities.isEventDispatchThread() && !finishedRun && threadVar.get() != null) {
			loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
			loop.enter();
		}
		while (true) {
			Thread t = threadVar.get();
			if (t == null) {
				return getValue();
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	public SwingWorker() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				try {
					finished();
				} finally {
					finishedRun = true;
					if (loop != null) {
						loop.exit();
					}
				}
			}
		};

		Runnable doConstruct = new Runnable() {
			public void run() {
				try {
					setValue(construct());
				} finally {
					// These steps sit in finally so that waiters in get() stop joining even if
					// construct() throws; in that case the stored value stays null.
					done = true;
					threadVar.clear();
					SwingUtilities.invokeLater(doFinished);
				}
			}
		};

		Thread t = new Thread(doConstruct, getClass().getSimpleName());
		threadVar = new ThreadVar(t);
	}

	public void start() {
		Thread t = threadVar.get();
		if (t != null) {
			t.start();
		}
	}
}

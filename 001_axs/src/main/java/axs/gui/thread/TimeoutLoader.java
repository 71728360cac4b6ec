/*
 * Timer task that logs and interrupts a worker when its delay runs out. Each instance owns a
 * daemon Timer, which is cancelled when the task fires or when cancelTimeout is called.
 */
package axs.gui.thread;

import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Interrompe un worker se non termina entro il tempo indicato (in secondi).
 */
public class TimeoutLoader extends TimerTask {

	private final SwingWorker worker;
	private final Object owner;
	private final Timer timer;

	public TimeoutLoader(SwingWorker worker, Object owner, int timeout){
		this.worker = worker;
		this.owner = owner;
		this.timer = new Timer("TimeoutLoader", true);
		// Seconds are turned into a long count of milliseconds, so large timeouts do not overflow
		// int; a negative timeout makes schedule throw.
		timer.schedule(this, timeout * 1000L);
	}

	public void run(){
		GuiLogger.error(TimeoutLoader.class, "timeout expired for " + owner);
		worker.interrupt();
		timer.cancel();
	}

	public void cancelTimeout(){
		cancel();
		timer.cancel();
	}
}

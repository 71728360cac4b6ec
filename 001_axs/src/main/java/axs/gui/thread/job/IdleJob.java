/*
 * Implements every WorkerJob hook as a no-op, with doWork returning null. A subclass therefore
 * overrides only the steps it needs, as the reference refresh jobs do.
 */
package axs.gui.thread.job;

import axs.gui.thread.InterruptibleWorker;

/**
 * Lavoro che non fa nulla, delegato di default degli {@link InterruptibleWorker}.
 */
public class IdleJob implements WorkerJob {

	public void doSwingSetup(InterruptibleWorker worker){}

	public void doSetup(InterruptibleWorker worker){}

	/**
	 * A worker whose job does not override this gets null as its result.
	 */
	public Object doWork(InterruptibleWorker worker) throws Throwable {
		return null;
	}

	public void doTeardown(InterruptibleWorker worker){}

	public void doSwingTeardown(InterruptibleWorker worker){}

	public void allRight(InterruptibleWorker worker){}

	public void canceled(InterruptibleWorker worker){}

	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable){}

	public void interrupted(InterruptibleWorker worker){}
}

package axs.gui.thread.job;

import axs.gui.thread.InterruptibleWorker;

/**
 * Lavoro delegato da un {@link InterruptibleWorker}: costruzione della GUI
 * sullo Swing Event Queue, esecuzione sul thread del worker e notifica
 * dell'esito al termine.
 */
public interface WorkerJob {

	void doSwingSetup(InterruptibleWorker worker);

	void doSetup(InterruptibleWorker worker);

	Object doWork(InterruptibleWorker worker) throws Throwable;

	void doTeardown(InterruptibleWorker worker);

	void doSwingTeardown(InterruptibleWorker worker);

	void allRight(InterruptibleWorker worker);

	void canceled(InterruptibleWorker worker);

	void exceptionOccurred(InterruptibleWorker worker, Throwable throwable);

	void interrupted(InterruptibleWorker worker);
}

/*
 * Runnable that calls start on the held worker from whichever thread runs it.
 */
package axs.gui.thread;

class InterruptibleWorkerClosure implements Runnable {
	
	final InterruptibleWorker worker;
	
	InterruptibleWorkerClosure(InterruptibleWorker worker){
		this.worker = worker;
	}
	
	public void run(){
		worker.start();
	}
}

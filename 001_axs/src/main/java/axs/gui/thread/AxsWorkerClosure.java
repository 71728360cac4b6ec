package axs.gui.thread;

/**
 * Costruisce il dialog del worker sullo Swing Event Queue.
 */
class AxsWorkerClosure implements Runnable {
	
	final AxsWorker worker;
	
	AxsWorkerClosure(AxsWorker worker){
		this.worker = worker;
	}
	
	public void run(){
		AxsWorker.access$002(worker, worker.build());
	}
}

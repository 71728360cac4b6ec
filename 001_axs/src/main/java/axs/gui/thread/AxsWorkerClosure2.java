package axs.gui.thread;

import javax.swing.JDialog;

/**
 * Chiude il dialog del worker sullo Swing Event Queue.
 */
class AxsWorkerClosure2 implements Runnable {
	
	final AxsWorker worker;
	
	AxsWorkerClosure2(AxsWorker worker){
		this.worker = worker;
	}
	
	public void run(){
		JDialog dialog = AxsWorker.access$000(worker);
		if(dialog != null){
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}

/*
 * Pre-processes cloned beans before import for CloneBranchWorker.
 */
package axs.gui.thread;

import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.ImportBeanPreProcessor;

/**
 * Disables every cloned bean that can be enabled.
 */
class CloneBranchWorkerClosure3 implements ImportBeanPreProcessor {
	
	final CloneBranchWorker worker;
	
	CloneBranchWorkerClosure3(CloneBranchWorker worker){
		this.worker = worker;
	}
	
	public void process(ExtCoreBean bean){
			// Beans that are not ExtAxsBean pass through unchanged, and the held worker is not
			// used here.
			if (bean instanceof ExtAxsBean)	
				((ExtAxsBean) bean).setEnabled(false);
	}

}

package axs.gui.thread;

import axs.gui.util.GuiLogger;
import axs.wsm.beans.import_export.BeanReference;
import axs.wsm.beans.import_export.ImportBeanCheckerListener;
import axs.wsm.beans.import_export.ImportBeanUpdaterListener;

/**
 * Log the beans being analyzed and imported, and updates the
 * progress bar during the second pass.
 * 
 *
 */
class ImportLogger implements ImportBeanCheckerListener, ImportBeanUpdaterListener {
	
	private int count=0; // process counter for progress bar
	private final int min; // progress value at the start of the second pass
	private final int max; // progress value at the end of the second pass
	private final int size; // size of collection
	private final CloneBranchWorker worker;
	
	public ImportLogger(int min, int max, int size, CloneBranchWorker worker){
		this.min = min;
		this.max = max;
		this.size = size;
		this.worker = worker;
	}
	
	public void externalReferenceDoesNotExist(BeanReference br){
		GuiLogger.error(CloneBranchWorker.class , "Existing object " + br + " no longer found.");
	}

	public void internalReferenceAlreadyExists(BeanReference br){
		GuiLogger.error(CloneBranchWorker.class , "Object to be cloned " + br + " already exists");
	}

	public void referenceProcessed(BeanReference br){
		GuiLogger.debug(CloneBranchWorker.class , "Object " + br + " ready to clone");
	}
	
	public void beanSaved(BeanReference br){
		GuiLogger.debug(CloneBranchWorker.class , "Object " + br + " cloned (1st pass)");
	}

	public void beanUpdated(BeanReference br){
		// increment counter
		count += 1;
		// set bar percentage
		CloneBranchWorker._access$200(worker, min + count * (max-min)/size);
		GuiLogger.debug(CloneBranchWorker.class , "Object " + br + " cloned (2nd pass)");
	}
	
	public void errorSavingOrUpdating(BeanReference br){
		GuiLogger.error(CloneBranchWorker.class , "Object to be cloned " + br + " already exists");
	}

}

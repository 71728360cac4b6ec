/*
 * Runs one camera image acquisition as a SwingWorker task with the configuration it was given,
 * then reports the outcome to the object returned by CameraImageGetter._access$100 for its getter.
 * construct records any Throwable in ex, and finished uses that field to choose between workFailed
 * and workDone. workDone receives the acquirer itself, from which the last acquired image can be
 * read.
 */
package axs.gui.scanner;

import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;
import axs.wsm.beans.CameraConfiguration;

class CameraImageGetterClosure extends SwingWorker {
	final axs.gui.scanner.CameraImageGetter getter;
	private Throwable ex;
    private CameraImageAcquirer acquirer = new CameraImageAcquirer();

	CameraImageGetterClosure(axs.gui.scanner.CameraImageGetter tthis, CameraConfiguration paramConfig) {
		super();
		getter = tthis;
		config = paramConfig;
	}

	final axs.wsm.beans.CameraConfiguration config;

	@Override
	public Object construct() {
	        try {
	            acquirer.setConfiguration(config);
	            acquirer.acquireImageUI();
	            return acquirer.getLastAcquired();
	        }
	        catch (Throwable ex) {
	            GuiLogger.printEx(ex);
	            this.ex = ex;
	        }
	        return null;
	    }

	    @Override
	    public void finished() {
	        if (ex != null) {
	        	CameraImageGetter._access$100(getter).workFailed();
	        } else {
	        	CameraImageGetter._access$100(getter).workDone(acquirer);
	        }
	    }
}

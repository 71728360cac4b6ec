/*
 * Loads an application class on a SwingWorker. construct instantiates it reflectively, shows a
 * waiting message with its display name, passes it the service manager, runs init, and records
 * either success or the thrown error. finished then marks completion and counts down the shared
 * latch so a waiting caller can read the outcome through the getters. A TimeoutLoader runs for the
 * duration of construct.
 */
package axs.gui.thread;

import axs.gui.components.dialogs.Waiter;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.laf.LAFUtils;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;

import java.util.concurrent.CountDownLatch;

public class ApplicationLoader extends SwingWorker {
	
	private static final int TIMEOUT = 30;
	private final Class<?> appClass;
	private final CountDownLatch latch;
	private volatile boolean finished;
	private volatile boolean allright;
	private volatile Throwable exception;
	
	public ApplicationLoader(Class<?> appClass, CountDownLatch latch){
		this.appClass = appClass;
		this.latch = latch;
	}
	
	/**
	 * When LAFUtils reports no multi-thread mode, every loader locks on the class so loads run one
	 * at a time; otherwise each loader locks only itself.
	 */
	private final Object lock() {
		return LAFUtils.isMultiThread() ? this : ApplicationLoader.class;
	}
	
	public Object construct() {
		synchronized(lock()) {
			// logging the application class being loaded
			GuiLogger.debug(ApplicationLoader.class, "loading " + appClass.getName());
			IAxsApplication result = null;

			// starting timeout
			TimeoutLoader timer = new TimeoutLoader(this, this, TIMEOUT);
			try {
				// creating application
				result = (IAxsApplication) appClass.newInstance();
				Waiter.push(ResourceManager.getString("loadingApplication", new Object[]{ result.getDisplayName() }));
				// executing initialization methods
				result.hasServices( ServiceManager.instance() );
				result.setSessionInfo( ServiceManager.instance() );
				result.init();
				allright = true;
			}
			catch(Throwable ex){
				GuiLogger.error(ApplicationLoader.class, "error loading " + appClass.getName());
				GuiLogger.printEx(ex);
				exception = ex;
				allright = false;
			}
			finally {
				// Cancelling in finally stops the timer whether init succeeds or throws.
				timer.cancelTimeout();
			}
			// May be non-null even when allright is false, if init threw after the instance was
			// created.
			return result;
		}
	}
	
	public void finished(){
		GuiLogger.debug(ApplicationLoader.class, "done loading " + appClass.getName());
		finished = true;
		// Counted down even when loading failed, so waiters are released either way.
		latch.countDown();
	}
	
	public IAxsApplication getApplication(){
		return (IAxsApplication) get();
	}
	
	public boolean isFinished(){
		return finished;
	}
	
	public boolean isAllright(){
		return allright;
	}
	
	public String getClassName(){
		return appClass.getName();
	}
	
	public Throwable getOccurredException(){
		return exception;
	}

}

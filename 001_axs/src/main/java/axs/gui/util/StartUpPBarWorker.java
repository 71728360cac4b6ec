/*
 * Background worker that polls the server for its startup configuration until it arrives or the
 * user cancels, and signals a waiting thread through the shared monitor sem. doWork refreshes
 * local properties, then loops on askForStartupConfig. Each failed attempt logs the error, sleeps
 * a second and reinitializes the socket factory if it is not initialized. Success yields TRUE and
 * notifies sem; cancel stops the loop, giving FALSE, and notifies sem too, as do exceptions and
 * interruption.
 */
package axs.gui.util;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;

import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;

import javax.net.ssl.SSLException;

public class StartUpPBarWorker extends AxsWorker {
	private boolean srvReacheable = false;
	private Object sem;
	private boolean keepLookingForCfg = true;
	private Object val = null;

	public StartUpPBarWorker(final Object sem) {
		setMessage(ResourceManager.getString("startup.config"));
		this.sem = sem;
	}

	@Override protected Object doWork() throws Throwable {
		//prendo la configurazione locale
		GuiProperties.refresh();
		do {
			askForStartupConfig();
		} while (keepLookingForCfg && !srvReacheable);
		if (keepLookingForCfg) {
			val = Boolean.TRUE;
			synchronized (sem) {
				sem.notify();
			}
		} else
			val = Boolean.FALSE;
		return val;
	}

	private void askForStartupConfig() {
		try {
			// Rechecked on each attempt because cancel can clear the flag from another thread
			// between iterations.
			if (keepLookingForCfg)
				srvReacheable = ServiceManager.instance().gotStartupCfg();
		} catch (final Exception e) {
			// Walks the whole cause chain, so an SSL failure wrapped in other exceptions is still
			// logged at normal level; anything else goes to debug.
			final SSLException sex = Iterables.getFirst(Iterables.filter(Throwables.getCausalChain(e), SSLException.class), null);
			if (sex != null)
				GuiLogger.printEx(sex);
			else
				GuiLogger.printDebugEx(e);
			sleepForAwhile();
			//if not done already, re-init the socket factory
			if (keepLookingForCfg && !ServiceManager.instance().isInitSocketFactoryInited()) reInitSocketFactory();
		}
	}

	private void reInitSocketFactory() {
		GuiLogger.warn(StartUpPBarWorker.class, "will try to restart socket factory");
		ServiceManager.instance().initSocketFactory();
	}

	private void sleepForAwhile() {
		try {
			// The sleep holds sem, so cancel, exceptionOccurred and interrupted wait up to a
			// second before they can notify.
			synchronized (sem) {
				Thread.sleep(1000);
			}
		} catch (final Exception e) {
			//do nothing
		}
	}

	@Override protected synchronized Object getValue() {
		val = super.getValue() == val ? super.getValue() : val;
		return val;
	}

	@Override protected void exceptionOccurred(final Throwable t) {
		synchronized (sem) {
			sem.notify();
		}
		AxsDialogs.unknownError(t);
	}

	@Override protected void interrupted() {
		synchronized (sem) {
			sem.notify();
		}
		super.interrupted();
	}

	@Override protected void allRight() {
		//do nothing
	}

	@Override public void cancel() {
		keepLookingForCfg = false;
		synchronized (sem) {
			sem.notify();
		}
		GuiLogger.warn(StartUpPBarWorker.class, "it was asked to stop asking for start up configuration");
	}

	public boolean isSrvReacheable() { return srvReacheable; }
}

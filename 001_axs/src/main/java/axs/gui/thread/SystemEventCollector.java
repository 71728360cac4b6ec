/*
 * Polls the server for system events about once a second on a daemon thread and passes each event
 * to the GUI listener according to its type. The thread field doubles as the stop signal. startup
 * creates and starts a thread only when none is set, and shutdown clears the field and interrupts
 * the thread. The loop in run goes on only while the field still refers to the running thread.
 */
package axs.gui.thread;

import axs.client.EventQueueView;
import axs.client.event.AuthorizationRequestEvent;
import axs.client.event.CameraEvent;
import axs.client.event.ExportTransactionFlowEvent;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.StatusChangeEvent;
import axs.client.event.TransactionCameraEvent;
import axs.client.event.WsmZoneCounterEvent;
import axs.gui.interfaces.GuiObjectListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;

import java.util.Collection;
import java.util.Iterator;

/**
 * Thread che raccoglie periodicamente gli eventi di sistema dal server
 * e li inoltra al dispatcher della GUI.
 */
public class SystemEventCollector implements Runnable {

	private static final long POLLING_PERIOD = 1000;

	private final GuiObjectListener dispatcher;

	private volatile Thread thread;

	public SystemEventCollector(GuiObjectListener dispatcher){
		this.dispatcher = dispatcher;
	}

	public synchronized void startup(){
		// Calling startup again while a thread is set does nothing; after shutdown a new thread
		// can be started.
		if(thread != null)
			return;
		thread = new Thread(this, "SystemEventCollector");
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void shutdown(){
		Thread t = thread;
		thread = null;
		if(t != null)
			t.interrupt();
	}

	public void run(){
		Thread me = Thread.currentThread();
		// A thread left over from an earlier startup leaves the loop here once the field points to
		// a newer thread.
		while(thread == me){
			try {
				EventQueueView queue = ServiceManager.instance().getSystemEvents();
				if(queue != null)
					dispatch(queue.events());
			}
			catch(Exception ex){
				// A failed poll is only logged; the loop sleeps and then tries again.
				GuiLogger.error(SystemEventCollector.class, "error collecting system events: " + ex);
			}
			try {
				Thread.sleep(POLLING_PERIOD);
			}
			catch(InterruptedException ex){
				// An interrupt during the sleep, as sent by shutdown, ends the thread at once.
				return;
			}
		}
	}

	private void dispatch(Collection events){
		if(events == null)
			return;
		for(Iterator i = events.iterator(); i.hasNext();){
			Object event = i.next();
			try {
				// The first matching type wins, so an event that is an instance of more than one
				// of these types goes only to the earlier handler.
				if(event instanceof ObjectChangeEvent)
					dispatcher.objectChanged((ObjectChangeEvent) event);
				else if(event instanceof StatusChangeEvent)
					dispatcher.statusChanged((StatusChangeEvent) event);
				else if(event instanceof AuthorizationRequestEvent)
					dispatcher.multiAuthorizationRequestEventReceived((AuthorizationRequestEvent) event);
				else if(event instanceof WsmZoneCounterEvent)
					dispatcher.receiveWsmZoneCounterEvent((WsmZoneCounterEvent) event);
				else if(event instanceof TransactionCameraEvent)
					dispatcher.TransactionCameraEventReceived((TransactionCameraEvent) event);
				else if(event instanceof ExportTransactionFlowEvent)
					dispatcher.ExportTransactionFlowEventReceived((ExportTransactionFlowEvent) event);
				else if(event instanceof CameraEvent)
					dispatcher.cameraEventReceived((CameraEvent) event);
				else
					GuiLogger.debug(SystemEventCollector.class, "unknown system event " + event);
			}
			catch(Throwable ex){
				// Each event has its own catch, so a failing handler does not stop the rest of the
				// batch.
				GuiLogger.error(SystemEventCollector.class, "error dispatching system event " + event);
				GuiLogger.printEx(ex);
			}
		}
	}
}

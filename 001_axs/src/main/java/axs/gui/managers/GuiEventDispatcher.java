/*
 * Relays client events to the GUI. Object and status events first update the client proxy, the
 * service manager status and the icon caches, and are then passed on to the listeners registered
 * here. Camera events are queued on the camera event manager, and only when notification is on and
 * the user holds either view right. Authorization requests are handed to the Swing event thread.
 * Each listener list is locked on itself. Semi-automatic dialogs are reused, either as one shared
 * instance or through a map keyed by an int, as plant settings choose.
 */
package axs.gui.managers;

import axs.client.event.AuthorizationRequestEvent;
import axs.client.event.CameraEvent;
import axs.client.event.ExportTransactionFlowEvent;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.client.event.TransactionCameraEvent;
import axs.client.event.WsmZoneCounterEvent;
import axs.client.event.WsmZoneCounterEventListener;
import axs.gui.client.ClientManagerProxy;
import axs.gui.components.dialogs.MultiSemiAutomaticDialog;
import axs.gui.image.IconResolver;
import axs.gui.image.TreeIconResolver;
import axs.gui.interfaces.GuiObjectListener;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.PlantSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.video.CameraEventManager;
import axs.util.control.SemiAutoSession;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Class <code>GuiEventDispatcher</code> manages event notification to GUI objects.
 * <p>
 * It also manages events such as <code>AuthorizationRequestEvent</code>.
 */
public class GuiEventDispatcher implements GuiObjectListener  {

	/**
	 * Each list is its own lock: register, unregister, invalidate and the fire method for that
	 * list all synchronize on it, so notifying listeners never interleaves with changes to that
	 * list.
	 */
	private List<ObjectChangeListener> objectChangeListeners = new ArrayList<ObjectChangeListener>();
	private List<StatusChangeListener> statusChangeListeners = new ArrayList<StatusChangeListener>();
	private List<WsmZoneCounterEventListener> wsmZoneCounterListeners = new ArrayList<WsmZoneCounterEventListener>();

	/**
	 * Keyed by semi-automatic session and reached only through access$000, which returns this map
	 * itself to the closures.
	 */
	private final Map< SemiAutoSession, MultiSemiAutomaticDialog > dialogCache = new HashMap< SemiAutoSession, MultiSemiAutomaticDialog >();

	/**
	 * Shared dialog used when plant settings ask for a single semi-automatic dialog; it is created
	 * on the first request and then kept and reused.
	 */
	private MultiSemiAutomaticDialog saDialog = null;
	
    /* ***************************************************** 
     * Register / Unregister 
     * ******************************************************/
	public void register( ObjectChangeListener l ) {
		GuiLogger.debug(GuiEventDispatcher.class, "register for object change "+ l.getClass() );
		register(l, this.objectChangeListeners);
	}
	public void unregister( ObjectChangeListener l ) {
		GuiLogger.debug(GuiEventDispatcher.class, "unregister for object change "+ l.getClass() );
		unregister(l, this.objectChangeListeners);
	}
	public void register( StatusChangeListener l ) {		
		GuiLogger.debug(GuiEventDispatcher.class, "register for status change "+ l.getClass() );
		register(l, this.statusChangeListeners);
	}
	public void unregister( StatusChangeListener l ) {
		GuiLogger.debug(GuiEventDispatcher.class, "register for status change "+ l.getClass() );
		unregister(l, this.statusChangeListeners);
	}
	public void register( WsmZoneCounterEventListener l ) {		
		GuiLogger.debug(GuiEventDispatcher.class, "register for wsm zone counter update "+ l.getClass() );
		register(l, this.wsmZoneCounterListeners);
	}	public void unregister( WsmZoneCounterEventListener l ) {
		GuiLogger.debug(GuiEventDispatcher.class, "unregister for status change "+ l.getClass() );
		unregister(l, this.wsmZoneCounterListeners);
	}
	
	/**
	 * Empties only the object-change and status-change lists; zone-counter listeners stay
	 * registered.
	 */
	public void invalidate() {
		GuiLogger.debug(GuiEventDispatcher.class, "invalidate event dispatcher");
		invalidate(this.objectChangeListeners);
		invalidate(this.statusChangeListeners);		
	}		

	/**
	 * A listener already in the list, by equals, is ignored, so it is called at most once per
	 * event however often it registers.
	 */
	private <E> void register(E e, List<E> list) {
		synchronized (list) {
			if( list.contains(e)) return;
			list.add(e);
		}
	}
	/**
	 * Removing a listener that is not in the list leaves the list unchanged.
	 */
	private void unregister(Object e, List list) {
		synchronized (list) {
			list.remove(e);
		}
	}
	private void invalidate(List list) {
		synchronized (list) {
			list.clear();
		}
	}
	
    /* ***************************************************** 
     * Fire events
     * ******************************************************/
	
	private void fireStatusEvent( StatusChangeEvent e ) {		
		// A null event is dropped without notifying anyone.
		if (e == null) return; 
		synchronized (this.statusChangeListeners) {		
			// Listeners run in registration order while the lock is held, so a slow listener holds
			// up any thread that is registering on this list.
			for (int i = 0; i < this.statusChangeListeners.size(); i++) {
				((StatusChangeListener) this.statusChangeListeners.get(i)).statusChanged(e);
			}
		}
	}
	
	private void fireObjectEvent( ObjectChangeEvent e) {
		if (e == null ) return;
		
		synchronized (this.objectChangeListeners) {		
			for (int i = 0; i < this.objectChangeListeners.size(); i++) {
				ObjectChangeListener listener = (ObjectChangeListener) this.objectChangeListeners.get(i);
				listener.objectChanged(e);
			}
		}
	}
		
	private void fireWsmZoneCounter( WsmZoneCounterEvent e) {
		if (e == null ) return;
		
		synchronized (this.wsmZoneCounterListeners) {		
			for (int i = 0; i < this.wsmZoneCounterListeners.size(); i++) {
				WsmZoneCounterEventListener listener = (WsmZoneCounterEventListener) this.wsmZoneCounterListeners.get(i);
				listener.receiveWsmZoneCounterEvent(e);
			}
		}
	}
	
    /* ***************************************************** 
     * Gui object listener implementation
     * ******************************************************/
	
	public void objectChanged(ObjectChangeEvent e) {
		GuiLogger.debug(GuiEventDispatcher.class, "received object changed event " + e);
		
		// Types 0, 1 and 2 update the client proxy cache before listeners run, so listeners see
		// the updated state; a delete (type 2) does not reset the tree icon, and other types only
		// go on to listeners.
		switch (e.getEventType()) {		
			case 0:
				ClientManagerProxy.objectChanged(e);
				TreeIconResolver.resetIcon(e.getBeanType(), e.getBeanId());
				break;
			case 1:
				ClientManagerProxy.objectAdded(e);
				TreeIconResolver.resetIcon(e.getBeanType(), e.getBeanId());
				break;
			case 2:
				ClientManagerProxy.objectDeleted(e);
				break;
		}

		// Every event is forwarded, including types the switch does not match.
		fireObjectEvent(e);
	}
	
	public void statusChanged(StatusChangeEvent evt) {
		GuiLogger.debug(GuiEventDispatcher.class, "received status changed event " + evt);
		
		// Only type 3 stores the new status and clears both the custom and the tree icon caches;
		// every status event is still forwarded afterwards.
		switch (evt.getEventType()) {
			case 3:
				ServiceManager.instance().updateStatus(evt.getBeanType(), evt.getBeanId(), evt.getStatus());
				IconResolver.resetCustomIcon(evt.getBeanType(), evt.getBeanId());
				TreeIconResolver.resetIcon(evt.getBeanType(), evt.getBeanId());
				break;
		}

		fireStatusEvent(evt);
	}
	
	public void cameraEventReceived(CameraEvent e) {
		GuiLogger.debug(GuiEventDispatcher.class, "received camera event " + e);
		
		// When camera notification is off in the GUI properties, the event is dropped before any
		// rights check.
		if( !GuiProperties.isNotifyCameraEvents() )
			return;
		
		// Holding either of the two view rights is enough to queue the event.
		if (VisibilityUtils.hasViewRight((short) 76)
			||
			VisibilityUtils.hasViewRight((short) 178) )
		{
			CameraEventManager man = ServiceManager.instance().getCameraEventManager();
			// A missing manager is logged and the event is dropped rather than thrown back to the
			// caller.
			if( man == null ) {
				GuiLogger.error(getClass(), "CameraEventManager null");
			} else {
				man.enQueue(e);
			}
		}
	}
	
	public void multiAuthorizationRequestEventReceived(final AuthorizationRequestEvent evt) {
		// Posts the work to the Swing event dispatch thread and returns at once; the closure gets
		// this dispatcher and the event.
		SwingUtilities.invokeLater(new GuiEventDispatcherClosure2(this, evt));
	}
	/**
	 * One listener instance is shared by every caller and handed out through access$600.
	 */
	private final ActionListener cacheCallbackListener = new GuiEventDispatcherClosure(this);
	
	
	/** dialogs whose focus is managed by this dispatcher */
	private final List<MultiSemiAutomaticDialog> listDialogManageFocus = new ArrayList<MultiSemiAutomaticDialog>(); 
	/**
	 * Raises the first managed dialog, or does nothing on an empty list; when new dialogs are set
	 * to be hidden, it is made visible first so there is a shown window to bring to front.
	 */
	private void setFocusOnFirstOfList() {
		synchronized (listDialogManageFocus) {
			if( listDialogManageFocus.size() == 0 ) return;
			MultiSemiAutomaticDialog dialog = (MultiSemiAutomaticDialog) listDialogManageFocus.get(0);
			if( isHideNewSemiautomaticDialog() )
				dialog.setVisible(true);
			dialog.toFront();
		}
	}	
	/**
	 * Null means not yet read; after the first read the setting is never reloaded for the life of
	 * this dispatcher.
	 */
	private Boolean hideNewSemiautomaticDialog = null;
	private boolean isHideNewSemiautomaticDialog() {
		// cache this property
		if( null == hideNewSemiautomaticDialog )
			hideNewSemiautomaticDialog = getPlantSettings().isHideNewSemiautomaticDialog(); 
		return hideNewSemiautomaticDialog.booleanValue();
	}
	/**
	 * Builds and loads a fresh settings object on each call, so manageDisplayOnlyDialog always
	 * reads the current single-dialog setting.
	 */
	private PlantSettings getPlantSettings(){
		PlantSettings settings = new PlantSettings();
		ServiceManager.instance().loadSettings( PlantSettings.CFG_SETTINGS_NAME, settings);
		return settings;
	}
	
	/**
	 * Per-key dialogs for when single-dialog mode is off; nothing here removes entries, so a key
	 * keeps its dialog.
	 */
	private final Map< Integer, MultiSemiAutomaticDialog > dialogMap= new HashMap< Integer, MultiSemiAutomaticDialog >(); 
	/**
	 * With single-dialog mode off, two requests with k = 5 share one dialog and k = 7 gets its
	 * own; in either mode the chosen dialog is cleared before the event is added, so it shows only
	 * the latest request.
	 */
	private void manageDisplayOnlyDialog( int k, AuthorizationRequestEvent evt ){
		// This local shadows the shared field of the same name.
		MultiSemiAutomaticDialog saDialog = null;
		PlantSettings saSettings = getPlantSettings();
		if( saSettings.isSemiautomaticModeDisplayOnlySingleDialog() ){
			if( null == this.saDialog )
				this.saDialog = MultiSemiAutomaticDialog.getNewDialogWithEmptyListener( evt);
			saDialog = this.saDialog;
		} else {
			saDialog = (MultiSemiAutomaticDialog) dialogMap.get( k);
			if ( null == saDialog ) {
				saDialog = MultiSemiAutomaticDialog.getNewDialogWithEmptyListener( evt );
				dialogMap.put( k, saDialog );
			} 
		}

		//create and reuse
		saDialog.cleanPanels();
		saDialog.addRequestEvent( evt);
		saDialog.setVisible(true);
	}
	
	public void receiveWsmZoneCounterEvent(WsmZoneCounterEvent e) {
		GuiLogger.debug(GuiEventDispatcher.class, "received wsm zon counter update event " + e);		
		fireWsmZoneCounter(e);		
	}
	/**
	 * Same gating and queuing as cameraEventReceived, but logged at info level.
	 */
	public void TransactionCameraEventReceived(TransactionCameraEvent e) {
		GuiLogger.info(GuiEventDispatcher.class, "received transaction camera event");
		
		if( !GuiProperties.isNotifyCameraEvents() )
			return;
		
		if (VisibilityUtils.hasViewRight((short) 76)
			||
			VisibilityUtils.hasViewRight((short) 178) )
		{
			CameraEventManager man = ServiceManager.instance().getCameraEventManager();
			if( man == null ) {
				GuiLogger.error(getClass(), "CameraEventManager null");
			} else {
				man.enQueue(e);
			}
		}
	}
	/**
	 * Export transaction flow events are accepted and ignored.
	 */
	public void ExportTransactionFlowEventReceived(ExportTransactionFlowEvent e) {
	}

	// accessors used by the listener closures
	static Map access$000(GuiEventDispatcher dispatcher) {
		return dispatcher.dialogCache;
	}
	static List access$100(GuiEventDispatcher dispatcher) {
		return dispatcher.listDialogManageFocus;
	}
	static void access$200(GuiEventDispatcher dispatcher, Object o, List list) {
		// Lets the closures unregister from any list, using this class's locking.
		dispatcher.unregister(o, list);
	}
	static boolean access$300(GuiEventDispatcher dispatcher) {
		return dispatcher.isHideNewSemiautomaticDialog();
	}
	static void access$400(GuiEventDispatcher dispatcher) {
		dispatcher.setFocusOnFirstOfList();
	}
	static void access$500(GuiEventDispatcher dispatcher, int k, AuthorizationRequestEvent evt) {
		dispatcher.manageDisplayOnlyDialog(k, evt);
	}
	static ActionListener access$600(GuiEventDispatcher dispatcher) {
		return dispatcher.cacheCallbackListener;
	}
	static void access$700(GuiEventDispatcher dispatcher, Object o, List list) {
		// Lets the closures register on any list, with the same duplicate check.
		dispatcher.register(o, list);
	}
}

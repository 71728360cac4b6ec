/*
 * Wraps an ActiveX control, created from the SpectivaWeb class ID through the jawin AXComponent
 * base, and attaches a caller-supplied listener to its events. The constructors only store the
 * listener and the optional Logger. initInstance wraps the raw control in a _DSpectivaWeb and
 * registers the listener against the events interface.
 */
package axs.spectiva.camera.controls;

import axs.spectiva.camera.controls.SpectivaWebLib.SpectivaWeb;
import axs.spectiva.camera.controls.SpectivaWebLib._DSpectivaWeb;

import com.develop.jawin.AXComponent;
import com.develop.jawin.COMException;

import org.apache.log4j.Logger;

public class SpectivaComponent extends AXComponent {

	private static final long serialVersionUID = 6237118106754779003L;
	_DSpectivaWeb mycontrol = null;
	private Object listener = null;
	private Logger log = null;

	/**
	 * Loaded by name on the first initInstance, then reused by every instance.
	 */
	private static Class eventsClass;

	/**
	 * Without a Logger, log stays null and both log helpers return without output.
	 */
	public SpectivaComponent(Object listener) throws COMException {
		super(SpectivaWeb.clsID);
		this.listener = listener;
	}

	public SpectivaComponent(Object listener, Logger log) throws COMException {
		super(SpectivaWeb.clsID);
		this.listener = listener;
		this.log = log;
	}

	@Override
	protected void initInstance() throws COMException {

		// Wraps the control only once; a later call reuses the existing wrapper.
		if (mycontrol == null) {
			logDebug("Tentativo di ottenere il controllo OCX...");
			mycontrol = new _DSpectivaWeb(getControl());
		}

		if (mycontrol == null) {
			logInfo("Spectiva control nullo!");
		} else {
			logInfo("Controllo Ottenuto.");
			logDebug("Controllo = " + mycontrol);

			logDebug("Setto il Listener..");

			// The ternary loads the events class only when the static cache is still empty.
			mycontrol.addEventListener((eventsClass == null) ? (eventsClass = createClass("axs.spectiva.camera.controls.SpectivaWebLib._DSpectivaWebEvents")) : eventsClass, listener);
			logDebug("Listener=" + listener);

		}
	}

	// Loads the events interface by name; a missing class is a fatal linkage error.
	private static Class createClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public _DSpectivaWeb getSpectivaControl() {
		return mycontrol;
	}

	public int getLastError() throws COMException {
		return 0;
	}

	private void logInfo(String m){
		if(log==null)return;
		log.info(m);
	}
	private void logDebug(String m){
		if(log==null)return;
		log.debug(m);
	}
}

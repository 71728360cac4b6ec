package axs.gui.thread;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.KeywatcherKeyViewer;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.util.Key;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;

import java.io.Serializable;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Utilizzato dal {@link KeywatcherKeyViewer} per leggere le chiavi
 * presenti sul Keywatcher.<br> Le chiavi lette vengono ordinate per
 * numero di chiave e passate al viewer al termine del task.
 * 
 */
public class KeywatcherReadWorker extends AxsWorker {

	/** riferimento al viewer delle chiavi */
	private KeywatcherKeyViewer viewer;
	
	/** keywatcher coinvolto */
	private ExtKeyWatcherDeviceBean keywatcher;
	
	/**
	 * @param viewer il keyViewer che riceve le chiavi lette
	 * @param keywatcher il keywatcher coinvolto
	 */
	public KeywatcherReadWorker(KeywatcherKeyViewer viewer, ExtKeyWatcherDeviceBean keywatcher){
		this.viewer = viewer;
		this.keywatcher = keywatcher;
	}

	protected Object doWork() throws Throwable {
		// ottengo le chiavi dal Keywatcher
		Key[] keys = (Key[]) ServiceManager.instance()
									.executeRemoteMethod(
										keywatcher.getId(),
										(short) 103,
										"getKeys",
										new Serializable[]{}
									);
		// this is the target return value
		SortedMap<Integer, Key> unit = new TreeMap<Integer, Key>();
		for (int i=0; i<keys.length; i++)
			unit.put(new Integer(keys[i].getNumber()), keys[i]);
		return unit;
	}
	
	protected void allRight(){
		SortedMap sm = (SortedMap) get();
		viewer.setRemoteKeys(sm);
		viewer.reload();
		termination();
	}
	
	public void cancel(){
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.info.commandFailed"));
		termination();
	}

	protected void exceptionOccurred(Throwable throwable){
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.info.commandFailed"), throwable);
		termination();
	}
	
	protected void interrupted(){
		super.interrupted();
		termination();
	}
	
	private void termination(){
		viewer.workerFinished(this);
	}
}

package axs.gui.thread;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.KeywatcherKeyViewer;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.util.Key;
import axs.wsm.beans.ExtKeyWatcherDeviceBean;
import axs.wsm.beans.ExtKeywatcherKeyBean;
import axs.wsm.beans.KeywatcherUtils;
import axs.wsm.data.query.KeywatcherKeyFilter;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JOptionPane;

public class KeywatcherSendWorker extends AxsWorker {
	
	private KeywatcherKeyViewer viewer;
	private ExtKeyWatcherDeviceBean keywatcher;

	
	public KeywatcherSendWorker(KeywatcherKeyViewer viewer, ExtKeyWatcherDeviceBean keywatcher){
		this.viewer = viewer;
		this.keywatcher = keywatcher;
	}
	
	protected Object doWork() throws Throwable {
		// keys shown by the viewer
		SortedMap<Integer, Key> keys = viewer.getRemoteKeys();
		if(keys==null)
			return null;
		// key array to be saved on the Keywatcher
		SortedMap<Integer, Key> unit = new TreeMap<Integer, Key>(keys);
		// numbers of keys not yet on the database
		Set<Integer> toBeUpdated = new HashSet<Integer>( unit.keySet());
		// id of obsolete keys on the database
		Set<Integer> toBeDeleted = new HashSet<Integer>();
		// filter for current keys
		KeywatcherKeyFilter filter = new KeywatcherKeyFilter();
		filter.setKeyWatcherId( keywatcher.getId());
		// reading current keys for this Keywatcher
		Collection<ExtKeywatcherKeyBean> beans = (Collection<ExtKeywatcherKeyBean>) ServiceManager.instance().readBean( (short) 107, filter);
		// iterating on key beans for a numbers check
		for(ExtKeywatcherKeyBean keyBean : beans){
			Integer number = new Integer( keyBean.getKeyNumber());
			// key already on the database
			if(unit.containsKey(number)){
				// keeping the stored key
				unit.put(number, keyBean.getKey());
				// marking number as already stored
				toBeUpdated.remove(number);
			}
			else
				// marking id as deleted
				toBeDeleted.add(new Integer(keyBean.getId()));
		}
		// getting updated key array
		Key[] keyArray = unit.values().toArray(new Key[unit.size()]);
		// sending the key array to the keywatcher
		Boolean applied = (Boolean) ServiceManager.instance()
									 .executeRemoteMethod(
										keywatcher.getId(),
										(short) 103,
										"setKeys",
										new Serializable[]{ keyArray }
									);
		// analyze the result
		if(applied==null || !applied.booleanValue())
			return null;
		// iterating on key numbers
		for(Integer number : toBeUpdated) {
			// getting the key
			Key key = unit.get(number);
			// creating corresponding bean
			ExtKeywatcherKeyBean keyBean = KeywatcherUtils.wrapIntoKeyBean(key, keywatcher);
			// writing on the repository
			ServiceManager.instance().writeBean( keyBean);
		}
		// asking the user before deleting the obsolete keys
		if(!toBeDeleted.isEmpty()){
			int result = AxsDialogs.dialogYesNo( 
				ResourceManager.getString("Dialog.question.deleteKeys", new Object[]{ new Integer(toBeDeleted.size()) })
			);
			if(result==JOptionPane.NO_OPTION){
				// message
				AxsDialogs.infoDialog( ResourceManager.getString("Dialog.info.interrupted"));
				return Boolean.FALSE;
			}
		}
		// iterating and deleting
		for(Integer id : toBeDeleted)
			ServiceManager.instance().deleteBean( id, (short) 107);
		return applied;
	}
	
	protected void allRight(){
		Boolean result = (Boolean) get();
		if(result==null)
			AxsDialogs.infoDialog( 
				ResourceManager.getString("Dialog.info.commandFailed")
			);
		else if(result.booleanValue())
			AxsDialogs.infoDialog( 
				ResourceManager.getString("Dialog.info.commandSuccess")
			);
		else
			AxsDialogs.infoDialog( 
				ResourceManager.getString("Dialog.info.interrupted")
			);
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

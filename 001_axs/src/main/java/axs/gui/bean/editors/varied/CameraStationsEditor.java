/*
 * Double-list editor for choosing stations, whose value is an int array of station ids. setValue
 * reloads the identified station descriptors, moves those whose ids are in the value to the left
 * list, and puts the rest, sorted, on the right. getValue reads the ids back from the left list in
 * its current order.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.interfaces.Identifiable;
import axs.wsm.data.query.StationFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CameraStationsEditor 
	extends DoubleListEditor {

	public Object getValue() {

		Collection collection = swapPanel.getLeftValues();
		int[] selections = new int[collection.size()];
		int i = 0;
		for (Identifiable stationBase : (Collection<Identifiable>) collection) {
			selections[i++] = stationBase.getId();
		}
		return selections;

	}

	public void setValue(Object value) {
		swapPanel.clearLeft();
		swapPanel.clearRight();
		Map stationsMap = reloadStations();
		if (value != null) {
			int[] selections = (int[]) value;
			for (int i = 0; i < selections.length; i++) {
				// Removing each selected station from the map keeps it off the right list.
				// Selected stations enter the left list in array order.
				BaseDescriptor stationBase = (BaseDescriptor) stationsMap.remove(new Integer(selections[i]));
				swapPanel.addToLeft(stationBase);
			}
		}
		Collection stationsList = new ArrayList(stationsMap.values());
		Collections.sort((ArrayList)stationsList);
		for (Iterator iter = stationsList.iterator(); iter.hasNext();) {			
			swapPanel.addToRight(iter.next());
		}
	}
	
	private Map reloadStations() {
		Map stationsMap = new HashMap();
		StationFilter filter = new StationFilter();
		filter.setIdentified(true);
		try {
			// A remote failure is only logged and leaves the map empty, so the right list ends up
			// empty.
			GuiUtils.putAll(ServiceManager.instance().readDescriptor((short) 19,filter), stationsMap);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return stationsMap;
	}

}

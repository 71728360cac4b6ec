package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.util.Arrays;
import java.util.Collection;

public class WeekDayListOnlyDayTinyPanel extends IdItemListTinyPanel {

	private static final long serialVersionUID = -8689941753125678695L;

	/**
	 * Costruttore
	 */
	public WeekDayListOnlyDayTinyPanel() {
		super();
		setTitle("TinyPanel.weekDay");
	}

	/**
	 * Restituisce la lista di dati di questo TinyPanel
	 * 
	 * @return collection che rappresenta i dati di questo TinyPanel
	 */
	@Override
	protected Collection getListData() {
		return Arrays.asList(getDaySymbols());
	}

	/**
	 * @return Returns an <code>IdItem[]</code> with the days, from monday to sunday.
	 */
	private Object[] getDaySymbols() {
		String[] daySymbols = new String[8];

		daySymbols[0] = "";
		daySymbols[1] = ResourceManager.getString("Days.sunday");
		daySymbols[2] = ResourceManager.getString("Days.monday");
		daySymbols[3] = ResourceManager.getString("Days.tuesday");
		daySymbols[4] = ResourceManager.getString("Days.wednesday");
		daySymbols[5] = ResourceManager.getString("Days.thursday");
		daySymbols[6] = ResourceManager.getString("Days.friday");
		daySymbols[7] = ResourceManager.getString("Days.saturday");

		IdItem[] daysIdItem = new IdItem[7];
		daysIdItem[0] = new IdItem(2, daySymbols[2]);
		daysIdItem[1] = new IdItem(3, daySymbols[3]);
		daysIdItem[2] = new IdItem(4, daySymbols[4]);
		daysIdItem[3] = new IdItem(5, daySymbols[5]);
		daysIdItem[4] = new IdItem(6, daySymbols[6]);
		daysIdItem[5] = new IdItem(7, daySymbols[7]);
		daysIdItem[6] = new IdItem(1, daySymbols[1]);
		
		return daysIdItem;
	}
	
	/**
	 * Returns the name of a specific day
	 */
	public String getDayName(int dayId){
		String dayName = "null";
		IdItem[] weekList = (IdItem[]) getDaySymbols();
		for(int i=0; i<weekList.length; i++){
			if(weekList[i].getId() == dayId){
				dayName = weekList[i].getName();
			}
		}
		return dayName;
	}
}

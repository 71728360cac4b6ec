package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.IdItem;
import axs.gui.util.time.CalendarUtils;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * Tiny panel per la ricerca per giorno della settimana e fascia oraria
 */
public class WeekDayListTinyPanel extends IdItemListTinyPanel {

	private static final long serialVersionUID = -8689941753125678695L;

	private Calendar calendar = CalendarUtils.instance().getCalendar();
	private DateTextField startTime;
	private DateTextField endTime;

	
	/**
	 * Costruttore
	 */
	public WeekDayListTinyPanel() {
		super();
		setTitle("TinyPanel.weekDay");
		
    	// orario di inizio
		AxsLabel startLabel = new AxsLabel(ResourceManager.getString("fromTime"));
    	startTime = TinyPanelFactory.createTimeTextField();
        startTime.setText("00:00");
        
    	// orario di fine
        AxsLabel endLabel = new AxsLabel(ResourceManager.getString("toTime"));
        endTime = TinyPanelFactory.createTimeTextField();
        endTime.setText("23:59");
        
        getConstraints().gridx = 0;
        getConstraints().gridy++;
        getConstraints().fill = GridBagConstraints.HORIZONTAL;
        getConstraints().insets.left = 5;
        getConstraints().insets.right = 1;
        getConstraints().weightx = 0.0;
        add(startLabel, getConstraints());
        getConstraints().gridx = 1;
        getConstraints().insets.left = 1;
        getConstraints().insets.right = 5;
        getConstraints().weightx = 1.0;
        add(startTime, getConstraints());
        
        getConstraints().gridx = 0;
        getConstraints().gridy++;
        getConstraints().insets.left = 5;
        getConstraints().insets.right = 1;
        getConstraints().weightx = 0.0;
        add(endLabel, getConstraints());
        getConstraints().gridx = 1;
        getConstraints().insets.left = 1;
        getConstraints().insets.right = 5;
        getConstraints().weightx = 1.0;
        add(endTime, getConstraints());
	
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
	 * Restituisce la data relativa all'orario iniziale inserito dall'utente,
	 * impostata al primo secondo utile. Se la data non è corretta in base
	 * al formato, mostra un messaggio di errore e restituisce null
	 * 
	 * @return Date data relativa all'orario iniziale
	 */
	public Date getStartTime() {
		try {
			calendar.setTime(startTime.getDate());
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();		
		}
		catch (ParseException pe) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidStartTime"));
			return null;
		}
	}

	/**
	 * Restituisce la data relativa all'orario finale inserito dall'utente,
	 * impostata all'ultimo secondo utile. Se la data non è corretta in base
	 * al formato, mostra un messaggio di errore e restituisce null
	 * 
	 * @return Date data relativa all'orario finale
	 */
	public Date getEndTime() {
		try {
			calendar.setTime(endTime.getDate());
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MILLISECOND, 999);
			return calendar.getTime();		
		}
		catch (ParseException pe) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidEndTime"));
			return null;
		}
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

	public void setDefaultActionListener(ActionListener listener) {
		startTime.addActionListener(listener);
		endTime.addActionListener(listener);
	}


	public void removeDefaultActionListener (ActionListener listener) {
		startTime.removeActionListener(listener);
		endTime.removeActionListener(listener);
	}
	
	
}

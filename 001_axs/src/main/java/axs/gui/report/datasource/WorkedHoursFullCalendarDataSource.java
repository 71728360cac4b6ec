/*
 * Turns a grid of per-day HoursBeanKey cells into a flat sequence of records that JasperReports
 * pulls one at a time. The constructor walks the grid row by row and fills empty cells with blank
 * keys. It copies the user columns of the matching table row onto every cell and stores the result
 * for iteration. next() moves currentKey through that sequence, and getFieldValue maps each report
 * field name onto a property of currentKey, using the dateFrom report parameter to turn a day
 * index into a day name. Any failure while reading a field yields an empty string rather than an
 * exception.
 */
package axs.gui.report.datasource;

import axs.gui.managers.ResourceManager;
import axs.gui.workedHour.DetailTableDescriptor;
import axs.gui.workedHour.HoursBeanKey;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class WorkedHoursFullCalendarDataSource implements JRDataSource {
	
	private final List<Object> list;
	private final java.util.Iterator<Object> iter;
	private boolean hasNext;
	private HoursBeanKey currentKey;
	private final java.util.Iterator<Object> iterToPrint;
	/**
	 * Flattened HoursBeanKey records, one per table row and day column in row-major order, walked
	 * by next() through iterToPrint.
	 */
	private List structureToPrint;
	/**
	 * Number of transaction indices getFieldValue checks for tEntry fields, tEntry0 through
	 * tEntry19.
	 */
	private int maxTransaction =20;
	private Map parameters;

	public WorkedHoursFullCalendarDataSource(Object rows, Map parameters, JTable table, JTable detailTable) {
		this.parameters = parameters;
		this.structureToPrint = new ArrayList();
		// Arrays.asList on a single Object treats it as one vararg, so list has exactly one
		// element, rows itself, and the outer loop runs once.
		list = Arrays.asList(rows);
		iter = list.iterator();
		while (iter.hasNext()) {
			// Each element of rows is itself an array of per-day cells for one table row; iterRow
			// counts those elements and is the row index used to read the user columns of table.
			final Object[] row = (Object[]) iter.next();
			Iterator iter2 = Arrays.asList(row).iterator();
			int iterRow = 0;
			while (iter2.hasNext()) {
				try {
					final Object[] cols = (Object[]) iter2.next();
					if(cols != null){
						for(int iterCol = 0; iterCol < cols.length; iterCol++){
							HoursBeanKey hours=null;
							if(cols[iterCol] != null)									
								hours = (HoursBeanKey)cols[iterCol];
							// An empty cell becomes a blank key carrying its column index, so
							// every day still produces a report record.
							if(hours == null)
								hours = new HoursBeanKey("",null,null,null,iterCol);

							// Columns 0 to 7 of table supply the user fields copied onto every key
							// of that row.
							hours.setUserName((String) table.getValueAt(iterRow, 0));
							hours.setUserIdentifier((String)table.getValueAt(iterRow, 1));
							hours.setCompanyName((String)table.getValueAt(iterRow, 2));
							hours.setTotalMonth((String)table.getValueAt(iterRow, 3));
							hours.setUserTypology((String)table.getValueAt(iterRow, 4));
							hours.setSiteName((String)table.getValueAt(iterRow, 5));

							hours.setOrgValue((String)table.getValueAt(iterRow, 6));
							hours.setOrgLabel((String)table.getValueAt(iterRow, 7));

							structureToPrint.add(hours);
						}
					}
				} catch (Throwable e) {
					// A failing row is printed and skipped, and iterRow still advances, so later
					// rows keep matching their table rows.
					System.out.println(""+e);
				}
				iterRow++;
			}
		}
		iterToPrint = structureToPrint.iterator(); 
		
	}
		
	/**
	 * Parses dateFrom with the short date format, sets its day of month to num and asks
	 * DetailTableDescriptor for that day's name; a parse failure surfaces as ParseException, which
	 * getFieldValue turns into an empty string.
	 */
	private String getDayNameFromNumer(int num) throws ParseException {
		String dateFrom = (String)parameters.get("dateFrom");
		
		Date date = new SimpleDateFormat(ResourceManager.getString("DateFormat.shortDate")).parse(dateFrom);
		
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, num);
		cal.set(Calendar.HOUR, 12);
		return new DetailTableDescriptor().getSpecificDayName(cal.getTime());
		
	}
	
	public Object getFieldValue(JRField field) throws JRException {	
		try{
			/* raw data */
			if (checkFieldName(field, "totalMonth") && currentKey!=null)
				return currentKey.getTotalMonth();
			if (checkFieldName(field, "userName") && currentKey!=null)
				return currentKey.getUserName();
			if (checkFieldName(field, "orgValue") && currentKey!=null)
				return currentKey.getOrgValue();
			if (checkFieldName(field, "orgLabel") && currentKey!=null)
				return currentKey.getOrgLabel();
			
			if (checkFieldName(field, "companyName") && currentKey!=null)
				return currentKey.getCompanyName();
			if (checkFieldName(field, "userIdentifier") && currentKey!=null)
				return currentKey.getUserIdentifier();
			if (checkFieldName(field, "userTypology") && currentKey!=null){
				if(currentKey.getUserTypology()!=null && !currentKey.getUserTypology().equals(""))
					return currentKey.getUserTypology();
				else return "";
			}
			if (checkFieldName(field, "siteName") && currentKey!=null){
				if(currentKey.getSiteName()!=null && !currentKey.getSiteName().equals(""))
					return currentKey.getSiteName();
				else return "";
			}
			// getDay() is zero-based, so a key with day 0 reports day of month 1, both as a name
			// and as dayNum.
			if (checkFieldName(field, "day") && currentKey!=null)
				return getDayNameFromNumer(currentKey.getDay()+1);
			
			if (checkFieldName(field, "dayNum") && currentKey!=null)
				return (currentKey.getDay()+1)+"";
			
			// Unlike the other fields, totalTime answers '-' when there is no current record. An
			// empty time prints as 00:00, a red key gets ' *' appended and a yellow one ' #', with
			// colours compared by reference to the Color constants.
			if (checkFieldName(field, "totalTime")){
				String result="";
				if(currentKey!=null){
					if(currentKey.getTotalTime().equals(""))
						return "00:00";
					if (currentKey.getColor() == Color.RED)
						result=" *";
					if (currentKey.getColor() == Color.YELLOW)
						result=" #";
					return currentKey.getTotalTime()+result;
				}else return "-";
			}
			
			// tEntryN returns characters 3 to 7 of transaction N's entry time, or '-' when that
			// slot is empty.
			for(int i=0;i<maxTransaction;i++){
				if (checkFieldName(field, "tEntry"+ i) && currentKey!=null){
					if(currentKey.getTransactionArray()[i]!=null){
						return currentKey.getTransactionArray()[i].getEntryTime().substring(3,8);
					}else return "-";
				}
			}
			// tExitK is matched with K = i-1 and compared with transaction i: when the next
			// transaction enters at exactly the time this one exits, the exit prints as '-',
			// otherwise as characters 3 to 7 of the exit time. Negative indices or a shorter array
			// throw and fall to the catch, which yields an empty string.
			for(int i=-1;i<maxTransaction;i++){
				if (checkFieldName(field, "tExit"+ (i-1)) && currentKey!=null){
					if(currentKey.getTransactionArray()[i-1]!=null){
						if((currentKey.getTransactionArray()[i]!=null) && (currentKey.getTransactionArray()[i-1].getExitTime().equals(currentKey.getTransactionArray()[i].getEntryTime())))
							return "-";
						else return currentKey.getTransactionArray()[i-1].getExitTime().substring(3,8);
					}else return "-";
				}
			}

			
			
		} catch (Exception e) {return "";} 
		// Unknown field names, and any field other than totalTime while no record is current, give
		// an empty string.
		return "";
	}

	private boolean checkFieldName(JRField field, String fieldName) {
		return fieldName.equals(field.getName());
	}

	/**
	 * A null element in the list also ends iteration, since hasNext is recomputed from currentKey.
	 */
	public boolean next() throws JRException {
		hasNext = iterToPrint.hasNext();
		currentKey = hasNext ? (HoursBeanKey) iterToPrint.next() : null;
		hasNext = currentKey != null;
		return hasNext;
	}
}

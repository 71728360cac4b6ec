/*
 * Singleton holding one Calendar and one DateFormatSymbols. Both are rebuilt whenever the language
 * or the time zone changes, because the instance registers itself with the bundle and time zone
 * managers. The day-start/day-end helpers and getStartDate/getEndDate all write into that shared
 * calendar. So a Calendar taken from getCalendar reflects whatever the last call set. Weekday and
 * month helpers derive one-letter labels and a week order from the current locale's symbols.
 */
package axs.gui.util.time;

import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.TimeZoneListener;
import axs.gui.managers.TimeZoneManager;
import axs.gui.util.GuiLogger;

import java.rmi.RemoteException;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils implements CalendarUtilsConstants, LanguageListener, TimeZoneListener 
{
    
	private static CalendarUtils instance;
	private Calendar calendar;
	private DateFormatSymbols dfs;

    
	private CalendarUtils(){
		// Runs before the listener registrations, so calendar and dfs are set before any change
		// callback can rebuild them.
		initialize();
        BundleManager.getInstance().register(this);
		TimeZoneManager.register(this);
	}
    
	/**
	 * Created lazily on first call; the constructor's registrations happen only then.
	 */
	public static CalendarUtils instance(){
		if(instance==null)
            instance=new CalendarUtils();
		return instance;
	}
    
	public Calendar getCalendar(){
		return calendar;
	}


	private void initialize(){
		GuiLogger.debug(CalendarUtils.class, "(re)create calendar and date symbols");
		calendar= Calendar.getInstance();
		dfs= new DateFormatSymbols();
	}
    
	public Date getUserValidityStart(){
		return CommonCalendarUtils.getUserValidityStart();
	}
	
	public Date getUserValidityEnd(){
		return CommonCalendarUtils.getUserValidityEnd();
	}
    
	/**
	 * Mutates the shared calendar and returns its new time; the result is independent of the
	 * calendar's later changes because getTime builds a new Date.
	 */
	public Date toDayStart(Date date){
		calendar.setTime(date);
		setDayStart(calendar);
		return calendar.getTime();
	}
	
	public static void setDayStart(Calendar calendar){
		CommonCalendarUtils.setDayStart(calendar);
	}
	
	public Date toDayEnd(Date date){
		calendar.setTime(date);
		setDayEnd(calendar);
		return calendar.getTime();
	}
	
	public static void setDayEnd(Calendar calendar){
		CommonCalendarUtils.setDayEnd(calendar);
	}    
    
    /**
     * Values are Calendar weekday constants (SUNDAY=1 ... SATURDAY=7). A locale starting on Monday
     * (2) gives 2..7 then 1. A locale starting on Saturday (7) gives 7 then 1..6. Any other first
     * day falls back to Sunday-first order.
     */
    public int[] getOrderedWeek(){
        int[] ret;
        switch(calendar.getFirstDayOfWeek()){
            case 2:
                ret= new int[]{2,3,4,5,6,7,1};
                break; 
            case 7:
                ret= new int[]{7,1,2,3,4,5,6};
                break;
            default:
                ret= new int[]{1,2,3,4,5,6,7};
                break;
        }
        return ret;
    }
    
    public String[] getShortDaysSymbols(){
        String[] days= getShortWeekdays();
        // Starts at 1 because DateFormatSymbols weekday arrays are indexed by Calendar constants
        // 1..7, leaving slot 0 unused; "Mon" becomes "M".
        for(int i=1; i<days.length; i++)
            days[i]= days[i].substring(0,1).toUpperCase();
        return days;
    }
    
    public String[] getShortMonthsSymbols(){
        String[] months= dfs.getShortMonths();
        // Stops before the last element, the thirteenth-month slot of DateFormatSymbols, and
        // abbreviates the twelve real months to their upper-cased first letter.
        for(int i=0; i<months.length-1; i++)
            months[i]=months[i].substring(0,1).toUpperCase();
        return months;
    }
    
    public String[] getShortWeekdays(){
        return dfs.getShortWeekdays();
    }
    
    public String[] getWeekdays(){
        return dfs.getWeekdays();
    }

    public void languageXatlasChanged(Locale loc){
        initialize();
    }
	
	@Override
	public void timeZoneChanged(TimeZone timeZone) {
		initialize();
	}
    
    /**
     * Returns null if the current time cannot be fetched. A non-negative count goes to the
     * absolute setter. A negative count is negated for the relative setter, so -3 is passed as 3.
     */
    public static Date getStartDate(final int kind, final int count){
        final Calendar cal = CalendarUtils.instance().getCalendar();
        try{
        	cal.setTimeInMillis(ServiceManager.instance().currentTimeMillis());
        } catch(RemoteException e) {
        	GuiLogger.printEx(e);
        	return null;
        }
        if(count>=0){
        	CalendarSetter.setStartAbsolute(cal, kind, count);
        }else if(count<0){
        	CalendarSetter.setStartRelative(cal, kind, -count);
        }else
            return null;
        return cal.getTime();
    }
    
    
    /**
     * Mirrors getStartDate, but calls the end-of-period setters.
     */
    public static Date getEndDate(final int kind, final int count){
        final Calendar cal = CalendarUtils.instance().getCalendar();
        try{
        	cal.setTimeInMillis(ServiceManager.instance().currentTimeMillis());
        } catch(RemoteException e) {
        	GuiLogger.printEx(e);
        	return null;
        }
        if(count>=0){
        	CalendarSetter.setEndAbsolute(cal, kind, count);
        }else if(count<0){
        	CalendarSetter.setEndRelative(cal, kind, -count);
        }else
            return null;
        return cal.getTime();
    }
}

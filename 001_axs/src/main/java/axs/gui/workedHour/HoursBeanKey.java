/*
 * Carries one cell of the worked hours grid: the day's total as text, the background color, the
 * entry and exit pairs, the date and its day index, plus user details. WorkedHoursFrame creates
 * one per user and day, and ItemCellRenderer draws the total on the color. The other fields are
 * plain values with getters and setters.
 */
package axs.gui.workedHour;

import java.awt.Color;
import java.io.Serializable;
import java.util.Date;

/**
 * The worked hours of a user in a day: the total time, the color telling its state and the entry/exit couples.
 */
public class HoursBeanKey implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An entry and the following exit; the times are formatted as "dd HH:mm".
	 */
	public static class Interval implements Serializable {

		private static final long serialVersionUID = 1L;

		private String entryTime;

		private String exitTime;

		public Interval(String entryTime, String exitTime) {
			this.entryTime = entryTime;
			this.exitTime = exitTime;
		}

		public String getEntryTime() {
			return entryTime;
		}

		public void setEntryTime(String entryTime) {
			this.entryTime = entryTime;
		}

		public String getExitTime() {
			return exitTime;
		}

		public void setExitTime(String exitTime) {
			this.exitTime = exitTime;
		}
	}

	/**
	 * The total is in the HH:mm form that WorkedHoursFrame writes, such as 07:30. It is empty for
	 * a day with no time and no anomaly, and WorkedHoursFrame parses it back to sum the month.
	 */
	private String totalTime;

	/**
	 * Cell background; ItemCellRenderer falls back to white when this is null.
	 */
	private Color color;

	/**
	 * The day's pairs; WorkedHoursFrame passes an array of fixed length, with trailing nulls after
	 * the real pairs.
	 */
	private Interval[] transactionArray;

	private Date date;

	/**
	 * WorkedHoursFrame passes a zero-based index, 0 for the first of the month.
	 */
	private int day;

	private String userName;

	private String userIdentifier;

	private String companyName;

	private String totalMonth;

	private String userTypology;

	private String siteName;

	private String orgValue;

	private String orgLabel;

	public HoursBeanKey(String totalTime, Color color, Interval[] transactionArray, Date date, int day) {
		this.totalTime = totalTime;
		this.color = color;
		// A null array becomes an empty one here, though the setter stores whatever it gets, null
		// included.
		this.transactionArray = transactionArray == null ? new Interval[0] : transactionArray;
		this.date = date;
		this.day = day;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Interval[] getTransactionArray() {
		return transactionArray;
	}

	public void setTransactionArray(Interval[] transactionArray) {
		this.transactionArray = transactionArray;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTotalMonth() {
		return totalMonth;
	}

	public void setTotalMonth(String totalMonth) {
		this.totalMonth = totalMonth;
	}

	public String getUserTypology() {
		return userTypology;
	}

	public void setUserTypology(String userTypology) {
		this.userTypology = userTypology;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getOrgValue() {
		return orgValue;
	}

	public void setOrgValue(String orgValue) {
		this.orgValue = orgValue;
	}

	public String getOrgLabel() {
		return orgLabel;
	}

	public void setOrgLabel(String orgLabel) {
		this.orgLabel = orgLabel;
	}
}

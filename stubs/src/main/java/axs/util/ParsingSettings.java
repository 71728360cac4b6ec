// Stand-in for axs.util.ParsingSettings of the maker's library, outside this project: where each field of an imported transaction record sits (position and length).
package axs.util;

import java.io.Serializable;

public abstract class ParsingSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	public static final int CODE = 0;
	public static final int DAY = 1;
	public static final int MONTH = 2;
	public static final int YEAR = 3;
	public static final int HOUR = 4;
	public static final int MINUTE = 5;
	public static final int SECOND = 6;
	public static final int TERMINAL = 7;
	public static final int DIRECTION = 8;
	public static final int REASON = 9;

	public static final int PARAMETERS = 10;

	private static final String[] NAMES = { "Code", "Day", "Month", "Year", "Hour", "Minute", "Second", "Terminal", "Direction", "Reason" };

	public static class Parameter implements Serializable {

		private static final long serialVersionUID = 1L;

		private final int id;
		private final int pos;
		private final int len;

		public Parameter(int id, int pos, int len) {
			this.id = id;
			this.pos = pos;
			this.len = len;
		}

		public int getId() {
			return id;
		}

		public int getPos() {
			return pos;
		}

		public int getLen() {
			return len;
		}
	}

	public static class Limits {

		private static final Limits[] LIMITS = { new Limits(1, 20), new Limits(1, 2), new Limits(1, 2), new Limits(2, 4), new Limits(1, 2), new Limits(1, 2), new Limits(1, 2),
				new Limits(1, 4), new Limits(1, 1), new Limits(1, 4) };

		public final int min;
		public final int max;

		private Limits(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public static Limits get(int parameter) {
			return LIMITS[parameter];
		}
	}

	private final Parameter[] parameters = new Parameter[PARAMETERS];

	protected ParsingSettings() {
		for (int i = 0; i < PARAMETERS; i++) {
			parameters[i] = new Parameter(i, 1, Limits.get(i).min);
		}
	}

	public static String toString(int parameter) {
		return NAMES[parameter];
	}

	public Parameter getCode() {
		return parameters[CODE];
	}

	public void setCode(Parameter parameter) {
		parameters[CODE] = parameter;
	}

	public Parameter getDay() {
		return parameters[DAY];
	}

	public void setDay(Parameter parameter) {
		parameters[DAY] = parameter;
	}

	public Parameter getMonth() {
		return parameters[MONTH];
	}

	public void setMonth(Parameter parameter) {
		parameters[MONTH] = parameter;
	}

	public Parameter getYear() {
		return parameters[YEAR];
	}

	public void setYear(Parameter parameter) {
		parameters[YEAR] = parameter;
	}

	public Parameter getHour() {
		return parameters[HOUR];
	}

	public void setHour(Parameter parameter) {
		parameters[HOUR] = parameter;
	}

	public Parameter getMinute() {
		return parameters[MINUTE];
	}

	public void setMinute(Parameter parameter) {
		parameters[MINUTE] = parameter;
	}

	public Parameter getSecond() {
		return parameters[SECOND];
	}

	public void setSecond(Parameter parameter) {
		parameters[SECOND] = parameter;
	}

	public Parameter getTerminal() {
		return parameters[TERMINAL];
	}

	public void setTerminal(Parameter parameter) {
		parameters[TERMINAL] = parameter;
	}

	public Parameter getDirection() {
		return parameters[DIRECTION];
	}

	public void setDirection(Parameter parameter) {
		parameters[DIRECTION] = parameter;
	}

	public Parameter getReason() {
		return parameters[REASON];
	}

	public void setReason(Parameter parameter) {
		parameters[REASON] = parameter;
	}
}

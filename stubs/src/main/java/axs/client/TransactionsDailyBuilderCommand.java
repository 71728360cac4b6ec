// Stand-in for axs.client.TransactionsDailyBuilderCommand, the command that builds the daily transaction summary of one day.
package axs.client;

import axs.util.time.YearMonthDay;

public class TransactionsDailyBuilderCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final YearMonthDay day;

	public TransactionsDailyBuilderCommand(YearMonthDay day) {
		super((byte) 90);
		this.day = day;
	}

	public YearMonthDay getDay() {
		return day;
	}
}

// Stand-in for axs.wsm.data.query.TemporalDataFilter of the maker's library, outside this project: a filter over data recorded in time (transactions, events, visits...).
package axs.wsm.data.query;

public abstract class TemporalDataFilter extends Filter {

	private static final long serialVersionUID = 1L;

	protected TemporalDataFilter(short filterType) {
		super(filterType);
	}
}

// Stand-in for axs.wsm.data.query.SummaryFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SummaryFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private short summarizedType;

	public SummaryFilter() {
		super((short) 171);
	}

	public short getSummarizedType() {
		return summarizedType;
	}

	public void setSummarizedType(short summarizedType) {
		this.summarizedType = summarizedType;
	}
}

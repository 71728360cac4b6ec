// Stand-in for axs.wsm.data.query.CardFormatFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class CardFormatFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int[] idList;
	private byte technologyType;

	public CardFormatFilter() {
		super((short) 140);
	}

	public int[] getIdList() {
		return idList;
	}

	public void setIdList(int[] idList) {
		this.idList = idList;
	}

	public byte getTechnologyType() {
		return technologyType;
	}

	public void setTechnologyType(byte technologyType) {
		this.technologyType = technologyType;
	}
}

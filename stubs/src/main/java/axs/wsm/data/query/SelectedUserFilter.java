// Stand-in for axs.wsm.data.query.SelectedUserFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SelectedUserFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private byte selectionEndStatus;
	private String[] userParameter;
	private byte userParameterType;
	private short userType;
	private int selectorId;

	public SelectedUserFilter() {
		super((short) 65);
	}

	public byte getSelectionEndStatus() {
		return selectionEndStatus;
	}

	public void setSelectionEndStatus(byte selectionEndStatus) {
		this.selectionEndStatus = selectionEndStatus;
	}

	public String[] getUserParameter() {
		return userParameter;
	}

	public void setUserParameter(String[] userParameter) {
		this.userParameter = userParameter;
	}

	public byte getUserParameterType() {
		return userParameterType;
	}

	public void setUserParameterType(byte userParameterType) {
		this.userParameterType = userParameterType;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	public int getSelectorId() {
		return selectorId;
	}

	public void setSelectorId(int selectorId) {
		this.selectorId = selectorId;
	}
}

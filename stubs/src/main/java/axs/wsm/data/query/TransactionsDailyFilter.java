// Stand-in for axs.wsm.data.query.TransactionsDailyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class TransactionsDailyFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private int companyId;
	private int extCompanyId;
	private String[] userParameter;
	private byte userParameterType;
	private short userType;

	public TransactionsDailyFilter() {
		super((short) 83);
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public int getExtCompanyId() {
		return extCompanyId;
	}

	public void setExtCompanyId(int extCompanyId) {
		this.extCompanyId = extCompanyId;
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
}

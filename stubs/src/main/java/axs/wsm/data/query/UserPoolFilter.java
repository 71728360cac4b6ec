// Stand-in for axs.wsm.data.query.UserPoolFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class UserPoolFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean orderedByDescription;
	private String[] parameter;
	private byte[] parameterType;

	public UserPoolFilter() {
		super((short) 177);
		setBeanType((short) 223);
	}

	public boolean isOrderedByDescription() {
		return orderedByDescription;
	}

	public void setOrderedByDescription(boolean orderedByDescription) {
		this.orderedByDescription = orderedByDescription;
	}

	public String[] getParameter() {
		return parameter;
	}

	public void setParameter(String[] parameter) {
		this.parameter = parameter;
	}

	public byte[] getParameterType() {
		return parameterType;
	}

	public void setParameterType(byte[] parameterType) {
		this.parameterType = parameterType;
	}
}

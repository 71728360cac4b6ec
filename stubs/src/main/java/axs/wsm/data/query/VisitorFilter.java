// Stand-in for axs.wsm.data.query.VisitorFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class VisitorFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String[] parameter;
	private byte parameterType;
	private byte visit;

	public VisitorFilter() {
		super((short) 181);
	}

	public String[] getParameter() {
		return parameter;
	}

	public void setParameter(String[] parameter) {
		this.parameter = parameter;
	}

	public byte getParameterType() {
		return parameterType;
	}

	public void setParameterType(byte parameterType) {
		this.parameterType = parameterType;
	}

	public byte getVisit() {
		return visit;
	}

	public void setVisit(byte visit) {
		this.visit = visit;
	}
}

// Stand-in for axs.wsm.descriptor.SnmpTrapVariableDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SnmpTrapVariableDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private int mibId;
	private String mibName;
	private String trapName;
	private String trapOid;
	private String variableName;
	private String variableOid;

	public int getMibId() {
		return mibId;
	}

	public void setMibId(int mibId) {
		this.mibId = mibId;
	}

	public String getMibName() {
		return mibName;
	}

	public void setMibName(String mibName) {
		this.mibName = mibName;
	}

	public String getTrapName() {
		return trapName;
	}

	public void setTrapName(String trapName) {
		this.trapName = trapName;
	}

	public String getTrapOid() {
		return trapOid;
	}

	public void setTrapOid(String trapOid) {
		this.trapOid = trapOid;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getVariableOid() {
		return variableOid;
	}

	public void setVariableOid(String variableOid) {
		this.variableOid = variableOid;
	}
}

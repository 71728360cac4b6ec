// Stand-in for axs.object.beans.SelectedUserBrief of the maker's library, outside this project.
package axs.object.beans;

import java.io.Serializable;

public class SelectedUserBrief implements Serializable {

	private static final long serialVersionUID = 1L;

	private long timestamp;
	private String shortName;
	private String identifier;
	private short userBeanType;
	private String gateName;
	private String terminalName;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public short getUserBeanType() {
		return userBeanType;
	}

	public void setUserBeanType(short userBeanType) {
		this.userBeanType = userBeanType;
	}

	public String getGateName() {
		return gateName;
	}

	public void setGateName(String gateName) {
		this.gateName = gateName;
	}

	public String getTerminalName() {
		return terminalName;
	}

	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
	}
}

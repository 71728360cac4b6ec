// Stand-in for axs.wsm.data.query.MeetingFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class MeetingFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private byte concluded;
	private byte enabled;
	private String name;

	public MeetingFilter() {
		super((short) 158);
		setBeanType((short) 134);
	}

	public byte getConcluded() {
		return concluded;
	}

	public void setConcluded(byte concluded) {
		this.concluded = concluded;
	}

	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

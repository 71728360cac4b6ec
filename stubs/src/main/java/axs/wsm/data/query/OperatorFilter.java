// Stand-in for axs.wsm.data.query.OperatorFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class OperatorFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String description;
	private byte enabled;
	private String name;
	private int profile;
	private int thereSystemUserLinked;
	private int visibility;

	public OperatorFilter() {
		super((short) 162);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public int getProfile() {
		return profile;
	}

	public void setProfile(int profile) {
		this.profile = profile;
	}

	public int getThereSystemUserLinked() {
		return thereSystemUserLinked;
	}

	public void setThereSystemUserLinked(int thereSystemUserLinked) {
		this.thereSystemUserLinked = thereSystemUserLinked;
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}

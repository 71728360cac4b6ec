// Stand-in for axs.wsm.descriptor.AbstractBaseDescriptor of the maker's library, outside this project: a described bean with a name and a description.
package axs.wsm.descriptor;

public abstract class AbstractBaseDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	protected AbstractBaseDescriptor() {
	}

	protected AbstractBaseDescriptor(int id, short type) {
		super(id, type);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return name != null ? name : super.toString();
	}
}

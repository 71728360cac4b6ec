// Stand-in for axs.wsm.descriptor.AbstractBaseDescriptor of the maker's library, outside this project: the base of the descriptors of configuration-like beans.
package axs.wsm.descriptor;

public abstract class AbstractBaseDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	protected AbstractBaseDescriptor() {
	}

	protected AbstractBaseDescriptor(int id, short type) {
		super(id, type);
	}
}

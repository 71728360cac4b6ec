// Stand-in for axs.wsm.descriptor.Descriptor of the maker's library, outside this project: the plain descriptor of a bean.
package axs.wsm.descriptor;

public class Descriptor extends AbstractBaseDescriptor {

	private static final long serialVersionUID = 1L;

	public Descriptor() {
	}

	public Descriptor(short type) {
		this(0, type);
	}

	public Descriptor(int id, short type) {
		super(id, type);
	}
}

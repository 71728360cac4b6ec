// Stand-in for axs.xpoint.common.resources.ImageResource, an image that a terminal shows.
package axs.xpoint.common.resources;

public abstract class ImageResource {

	private final int id;
	private final int version;

	protected ImageResource(int id, int version) {
		this.id = id;
		this.version = version;
	}

	public int getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}

	public abstract byte[] getBytes();
}

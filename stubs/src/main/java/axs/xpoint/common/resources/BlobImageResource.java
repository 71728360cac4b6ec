// Stand-in for axs.xpoint.common.resources.BlobImageResource, an image that a terminal shows, held as the bytes of its file.
package axs.xpoint.common.resources;

public class BlobImageResource extends ImageResource {

	private final byte[] blob;

	public BlobImageResource(int id, int version, byte[] blob) {
		super(id, version);
		this.blob = blob;
	}

	@Override
	public byte[] getBytes() {
		return blob;
	}
}

// Stand-in for axs.wsm.data.query.ImageFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ImageFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private byte imageType;

	public ImageFilter() {
		super((short) 151);
	}

	public byte getImageType() {
		return imageType;
	}

	public void setImageType(byte imageType) {
		this.imageType = imageType;
	}
}

// Stand-in for axs.util.image.AxsImageIcon of the maker's library, outside this project: an image icon that keeps its encoded bytes.
package axs.util.image;

import javax.swing.ImageIcon;

public class AxsImageIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	private final byte[] data;

	public AxsImageIcon(byte[] data, String description) {
		super(data, description);
		this.data = data;
	}

	public AxsImageIcon(byte[] data, ImageIcon icon) {
		super(icon.getImage(), icon.getDescription());
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}

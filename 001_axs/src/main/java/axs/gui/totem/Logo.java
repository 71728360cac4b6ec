package axs.gui.totem;

import axs.wsm.descriptor.FileArchiveDescriptor;

import javax.swing.Icon;

/**
 * Logo shown by the TOTEM, loaded from the file archive.
 */
public final class Logo {

	final FileArchiveDescriptor logoFile;

	private final Icon image;

	Logo() {
		this(null, null);
	}

	Logo(FileArchiveDescriptor logoFile, Icon image) {
		this.logoFile = logoFile;
		this.image = image;
	}

	public boolean isPresent() {
		return image != null;
	}

	public Icon getImage() {
		return image;
	}
}

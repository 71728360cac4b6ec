/*
 * Reads the images export configuration group; export counts as disabled unless the
 * imagesExportEnabled key turns it on.
 */
package axs.gui.util;

public class ImagesExportSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "IMAGES_EXPORT_CFG";

	public ImagesExportSettings() {
		super(CFG_SETTINGS_NAME);
	}

	public boolean isImagesExportEnabled() {
		return getBoolean("imagesExportEnabled", false);
	}
}

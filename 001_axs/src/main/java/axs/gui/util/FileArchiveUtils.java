/*
 * Resource-key lookups for archive category names, plus an erasability check on descriptors.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;
import axs.util.FileArchiveCategory;
import axs.wsm.descriptor.BaseDescriptor;

public class FileArchiveUtils {

	private FileArchiveUtils() {
	}

	public static String getNameCategory(FileArchiveCategory category) {
		return ResourceManager.getString("FileArchive.category." + category.name());
	}

	public static boolean isFileArchiveCategoryEraseable(BaseDescriptor descriptor) {
		// True only for a non-null descriptor whose type code is 161.
		return descriptor != null && descriptor.getType() == 161;
	}
}

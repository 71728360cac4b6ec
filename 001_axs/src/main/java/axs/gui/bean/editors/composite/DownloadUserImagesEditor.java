/*
 * Edits a three-element boolean array of image-download flags for internal users, external users
 * and visitors. It supplies the base array editor with the labels and builds a readable printout
 * of the flags.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.BooleanArrayEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

/**
 * Editor per array di {@code boolean} che realizza la configurazione per
 * scaricare immagini utenti.
 *
 */
public class DownloadUserImagesEditor extends BooleanArrayEditor {

	/**
	 * These resource keys serve as labels in getLabels and, resolved through ResourceManager, in
	 * print; their order must match array indexes 0, 1 and 2.
	 */
	private final String DOWNLOAD_INTERNAL_USER_IMAGES = "FM.downloadInternalUserImages";
	private final String DOWNLOAD_EXTERNAL_USER_IMAGES = "FM.downloadExternalUserImages";
	private final String DOWNLOAD_VISITOR_IMAGES = "FM.downloadVisitorImages";

	@Override
	protected String[] getLabels() {
		return new String[] { DOWNLOAD_INTERNAL_USER_IMAGES, DOWNLOAD_EXTERNAL_USER_IMAGES, DOWNLOAD_VISITOR_IMAGES };
	}

	/**
	 * A value that is not a boolean[] falls back to the base print. Otherwise each of the first
	 * three flags is appended with its label, the last character is dropped and the result
	 * trimmed; the array must have at least three elements.
	 */
	@Override
	public String print(ExtCoreBean bean, Object value) {
		if (!(value instanceof boolean[])) {
			return super.print(bean, value);
		}

		boolean[] values = (boolean[]) value;
		StringBuffer sb = new StringBuffer();
		PrintUtils.add(sb, ResourceManager.getString(DOWNLOAD_INTERNAL_USER_IMAGES), values[0]);
		PrintUtils.add(sb, ResourceManager.getString(DOWNLOAD_EXTERNAL_USER_IMAGES), values[1]);
		PrintUtils.add(sb, ResourceManager.getString(DOWNLOAD_VISITOR_IMAGES), values[2]);
		PrintUtils.removeLastChar(sb);
		return sb.toString().trim();
	}
}

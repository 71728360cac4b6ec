/*
 * File filter that matches one extension case-insensitively, so "csv" accepts REPORT.CSV, and
 * shows a localized description.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class AxsFileFilter extends FileFilter {

	private final String extension;
	private final String descriptionKey;

	public AxsFileFilter(String extension, String descriptionKey) {
		this.extension = extension;
		this.descriptionKey = descriptionKey;
	}

	public boolean accept(File file) {
		// Directories always pass so the user can still navigate into them.
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return ResourceManager.getString(descriptionKey) + " (*." + extension + ")";
	}
}

/*
 * File chooser that remembers, per caller-supplied key, the last directory in which an open or
 * save dialog was approved. It stores that directory in user preferences and restores it on
 * construction.
 */
package axs.gui.util;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class AxsFileChooser extends JFileChooser {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared preferences node whose entries persist between runs and are keyed by directoryKey.
	 */
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(AxsFileChooser.class).node("fileChoosers");

	private final String directoryKey;

	public AxsFileChooser(String directoryKey) {
		super();
		this.directoryKey = directoryKey;
		String directory = PREFERENCES.get(directoryKey, null);
		// A stored directory that no longer exists is ignored, leaving the chooser's default start
		// directory.
		if (directory != null && new File(directory).isDirectory()) {
			setCurrentDirectory(new File(directory));
		}
	}

	public FileFilter getSelectedFileFilter() {
		return getFileFilter();
	}

	public int showOpenDialog(Component parent) throws HeadlessException {
		return saveDirectory(super.showOpenDialog(parent));
	}

	public int showSaveDialog(Component parent) throws HeadlessException {
		return saveDirectory(super.showSaveDialog(parent));
	}

	private int saveDirectory(int result) {
		// Only an approved dialog updates the stored directory; cancelling keeps the previous one.
		if (result == APPROVE_OPTION && getCurrentDirectory() != null) {
			PREFERENCES.put(directoryKey, getCurrentDirectory().getAbsolutePath());
		}
		return result;
	}
}

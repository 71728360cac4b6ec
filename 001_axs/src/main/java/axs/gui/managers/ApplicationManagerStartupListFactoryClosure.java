/*
 * File filter that accepts only regular files whose names end with .app; a directory called
 * demo.app or a file named app.txt is rejected.
 */
package axs.gui.managers;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileFilter;

final class ApplicationManagerStartupListFactoryClosure implements FileFilter {

	private static final String EXTENSION = ".app";

	private final Supplier<ImmutableList<String>> factory;

	ApplicationManagerStartupListFactoryClosure(Supplier<ImmutableList<String>> factory) {
		this.factory = factory;
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && file.getName().endsWith(EXTENSION);
	}
}

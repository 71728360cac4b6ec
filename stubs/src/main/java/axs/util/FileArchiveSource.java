// Stand-in for axs.util.FileArchiveSource of the maker's library, outside this project: a template source backed by a file of the file archive.
package axs.util;

import axs.wsm.descriptor.FileArchiveDescriptor;

public class FileArchiveSource {

	private final int id;

	public FileArchiveSource(FileArchiveDescriptor descriptor) {
		this.id = descriptor.getId();
	}

	public int getId() {
		return id;
	}

	public long getLastModified() {
		return -1L;
	}

	public boolean equals(Object o) {
		return o instanceof FileArchiveSource && ((FileArchiveSource) o).id == id;
	}

	public int hashCode() {
		return id;
	}
}

// Stand-in for axs.util.file.ExtFile of the maker's library, outside this project: a file stored on a terminal (name, size, last modification).
package axs.util.file;

import java.io.Serializable;

public class ExtFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final long size;
	private final long lastModified;

	public ExtFile(String name, long size, long lastModified) {
		this.name = name;
		this.size = size;
		this.lastModified = lastModified;
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public long getLastModified() {
		return lastModified;
	}
}

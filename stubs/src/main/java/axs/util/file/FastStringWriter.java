// Stand-in for axs.util.file.FastStringWriter of the maker's library, outside this project: an unsynchronised string writer.
package axs.util.file;

import java.io.Writer;

public class FastStringWriter extends Writer {

	private final StringBuilder buffer = new StringBuilder();

	public void write(char[] cbuf, int off, int len) {
		buffer.append(cbuf, off, len);
	}

	public void write(String str) {
		buffer.append(str);
	}

	public void flush() {
	}

	public void close() {
	}

	public String toString() {
		return buffer.toString();
	}
}

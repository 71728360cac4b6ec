// Stand-in for axs.util.file.IOUtils of the maker's library, outside this project.
package axs.util.file;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) return;
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}
}

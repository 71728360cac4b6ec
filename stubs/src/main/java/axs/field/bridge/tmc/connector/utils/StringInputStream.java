// Stand-in for axs.field.bridge.tmc.connector.utils.StringInputStream of the maker's library, outside this project: an input stream fed with strings by its owner.
package axs.field.bridge.tmc.connector.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

public class StringInputStream extends InputStream {

	private final LinkedBlockingQueue<Integer> bytes = new LinkedBlockingQueue<Integer>();

	public void putString(String s) throws IOException {
		for (byte b : s.getBytes(StandardCharsets.ISO_8859_1)) {
			bytes.add(Integer.valueOf(b & 0xFF));
		}
	}

	public int read() throws IOException {
		try {
			return bytes.take().intValue();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while waiting for input", e);
		}
	}

	public int available() {
		return bytes.size();
	}
}

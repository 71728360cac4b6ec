// Stand-in for axs.field.bridge.tmc.connector.test.Wrap of the maker's library, outside this project: the Trax console over the TMC bridge; no TMC bridge runs on this machine, so the console never starts.
package axs.field.bridge.tmc.connector.test;

import java.io.InputStream;
import java.io.OutputStream;

public class Wrap {

	private final InputStream in;
	private final OutputStream out;
	private final boolean debug;
	private final int port;

	public Wrap(InputStream in, OutputStream out, boolean debug, int port) {
		this.in = in;
		this.out = out;
		this.debug = debug;
		this.port = port;
	}

	public boolean startup() {
		if (debug) {
			System.err.println("Trax console: no TMC bridge available on port " + port);
		}
		return false;
	}

	public void shutdown() {
	}

	public String getCommand(String ipAddress, String command) {
		return "C " + ipAddress + " " + command + "\n";
	}

	public String getMasterCommand(String ipAddress, boolean force) {
		return "M " + ipAddress + (force ? " F" : "") + "\n";
	}

	public String getResetCommand(boolean fast) {
		return "R" + (fast ? " F" : "") + "\n";
	}

	public String getMessage(String ipAddress, String serialAddress, String text) {
		return "T " + ipAddress + " " + serialAddress + " " + text;
	}
}

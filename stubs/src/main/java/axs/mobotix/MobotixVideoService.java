// Stand-in for axs.mobotix.MobotixVideoService of the maker's library, outside this project: the frame source of a Mobotix camera; subclasses show each frame; no camera is found on this machine.
package axs.mobotix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import axs.mobotix.util.ByteStore;

public abstract class MobotixVideoService {

	private final String host;
	private final int port;
	private final Pool pool = new Pool();

	public MobotixVideoService(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String toString() {
		return "MobotixVideoService[" + host + ":" + port + "]";
	}

	public void start() throws IOException {
		throw new IOException("No camera found at " + host + ":" + port);
	}

	protected Pool getPool() {
		return pool;
	}

	protected abstract void createAndShow(byte[] frame, int start, int end);

	public static class Pool {

		private final List<ByteStore> free = new ArrayList<ByteStore>();

		public synchronized ByteStore get(int size) {
			for (Iterator<ByteStore> it = free.iterator(); it.hasNext();) {
				ByteStore store = it.next();
				if (store.array().length >= size) {
					it.remove();
					return store;
				}
			}
			return new ByteStore(size);
		}

		public synchronized void put(ByteStore store) {
			free.add(store);
		}
	}
}

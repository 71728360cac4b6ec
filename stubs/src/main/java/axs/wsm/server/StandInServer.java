// Stand-in for the AXS server, which commands the plant's terminals and readers and is not rebuilt here: a program that binds
// a ClientManager answering from beans in memory (seeded from seed.xml) in an RMI registry on localhost.
package axs.wsm.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class StandInServer {

	public static final int DEFAULT_PORT = 1099;
	public static final String BINDING = "axs.client.ClientManager";
	public static final String SEED = "/axs/wsm/server/seed.xml";

	private final Registry registry;
	private final StandInClientManager manager;

	public StandInServer(int port, InputStream seed) throws RemoteException {
		BeanStore store = new BeanStore();
		store.load(seed);
		System.setProperty("java.rmi.server.hostname", "localhost");
		registry = LocateRegistry.createRegistry(port);
		manager = new StandInClientManager(store);
		registry.rebind(BINDING, manager);
	}

	public void stop() throws Exception {
		registry.unbind(BINDING);
		java.rmi.server.UnicastRemoteObject.unexportObject(manager, true);
		java.rmi.server.UnicastRemoteObject.unexportObject(registry, true);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		InputStream seed = args.length > 1 ? new FileInputStream(args[1]) : StandInServer.class.getResourceAsStream(SEED);
		try {
			new StandInServer(port, seed);
		} finally {
			seed.close();
		}
		System.out.println("AXS stand-in server bound as " + BINDING + " on localhost:" + port);
	}
}

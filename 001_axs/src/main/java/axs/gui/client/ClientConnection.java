/*
 * Holds the GUI's link to the remote ClientManager over RMI: a lazily looked-up registry stub, a
 * session proxy created at login, and a background ping that tracks whether the server answers.
 * lookup caches the stub in cm, and the startup load, login, isValidOperator and ping all go
 * through it. A failed startup load or connectionLost clears cm, so the next call looks the stub
 * up again. login keeps the proxy and starts pinging only on a zero result; logout and
 * connectionLost stop the ping. cmp hands the proxy out or throws when none is set, and
 * initSocketFactory must run before the first lookup for RMI sockets to get the timeouts.
 */
package axs.gui.client;

import axs.beans.NetUtils;
import axs.client.ClientManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.ClientStartup;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ClientConnection {

	/**
	 * Seconds, used both for the first delay and between pings.
	 */
	private static final long PING_PERIOD = 10L;
	private static final String STATION_SEPARATOR = "|";
	/**
	 * Target id and type passed to every executeRemoteMethod call in this class.
	 */
	private static final int SERVER_ID = 0;
	private static final short SERVER_TYPE = 0;

	/**
	 * These fields are volatile because the ping thread and the GUI threads both read and write
	 * them; a null cm means the next lookup goes to the registry again.
	 */
	private volatile ClientManager cm;
	private volatile ClientManagerProxy proxy;
	private volatile boolean logged;
	private volatile boolean serverReachable;
	private volatile boolean socketFactoryInited;
	/**
	 * Counters of successful and failed pings; they are only ever incremented.
	 */
	private final AtomicInteger pingDones = new AtomicInteger();
	private final AtomicInteger pingFails = new AtomicInteger();
	/**
	 * A single daemon thread named ping runs the periodic task, so it never keeps the JVM alive on
	 * exit.
	 */
	private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ping");
			t.setDaemon(true);
			return t;
		}
	});
	/**
	 * Guarded by the instance lock in startPing and stopPing; it is non-null while a ping schedule
	 * is active.
	 */
	private ScheduledFuture<?> pingTask;

	public synchronized void initSocketFactory() {
		// The flag is set only after setSocketFactory succeeds, so a failed attempt is logged and
		// may be retried. RMISocketFactory accepts a factory only once per JVM and throws on a
		// second set, which this check avoids.
		if (socketFactoryInited) {
			return;
		}
		try {
			RMISocketFactory.setSocketFactory(new TimeoutSocketFactory());
			socketFactoryInited = true;
		} catch (IOException ex) {
			GuiLogger.error(ClientConnection.class, "unable to set the RMI socket factory: " + ex.getMessage());
		}
	}

	public boolean isInitSocketFactoryInited() {
		return socketFactoryInited;
	}

	private synchronized ClientManager lookup() throws RemoteException {
		// Synchronized so that concurrent callers resolve the stub once. A NotBoundException is
		// rewrapped as a ConnectException, so callers only handle RemoteException.
		if (cm == null) {
			String host = GuiProperties.getServerHost();
			int port = GuiProperties.getServerPort();
			GuiLogger.info(ClientConnection.class, "looking up " + GuiProperties.getServerName() + " on " + host + ":" + port);
			Registry registry = LocateRegistry.getRegistry(host, port);
			try {
				cm = (ClientManager) registry.lookup(GuiProperties.getServerName());
				serverReachable = true;
			} catch (NotBoundException ex) {
				throw new ConnectException(GuiProperties.getServerName() + " not bound on " + host + ":" + port, ex);
			}
		}
		return cm;
	}

	public ClientStartup loadStartupConfiguration() throws RemoteException {
		try {
			ClientStartup startup = (ClientStartup) lookup().executeRemoteMethod(SERVER_ID, SERVER_TYPE, "getClientStartup", new Serializable[0]);
			PlantSettings settings = new PlantSettings();
			settings.load(startup.getPlantConfiguration());
			startup.setStartSettings(settings);
			return startup;
		} catch (RemoteException ex) {
			// On any remote failure the cached stub is dropped and the server marked unreachable,
			// so the next call does a fresh registry lookup; the exception still propagates.
			cm = null;
			serverReachable = false;
			throw ex;
		}
	}

	public int login(String login, String passwd, String station, boolean checkPassword) throws RemoteException {
		// Each login asks the server for a new session and wraps it. The proxy is stored only on
		// success, so a failed attempt leaves any earlier session in place.
		ClientManagerProxy newProxy = new ClientManagerProxy((ClientManager) lookup().executeRemoteMethod(SERVER_ID, SERVER_TYPE, "newSession", new Serializable[0]));
		int result;
		// There are three paths. A null login uses the OS user name. Without password checking,
		// the login and station are sent as they are. Otherwise the login is joined to the station
		// id with '|' (for example op|ST1), falling back to the Ethernet MAC when no station is
		// given, and connectedLogin is given the result.
		if (login == null) {
			result = newProxy.login(System.getProperty("user.name"));
		} else if (!checkPassword) {
			result = newProxy.login(login, station);
		} else {
			String stationId = station != null ? station : NetUtils.getEthernetMac().getString();
			result = newProxy.login(login + STATION_SEPARATOR + stationId, passwd, true);
			newProxy.connectedLogin(result);
		}
		// Zero is the only result treated as success; any other value is just returned, with no
		// change of state.
		if (result == 0) {
			proxy = newProxy;
			logged = true;
			startPing();
		}
		GuiLogger.info(ClientConnection.class, "login result " + result);
		return result;
	}

	public boolean isValidOperator(String login) throws RemoteException {
		// Boolean.TRUE.equals turns a null or non-Boolean reply into false.
		return Boolean.TRUE.equals(lookup().executeRemoteMethod(SERVER_ID, SERVER_TYPE, "isValidOperator", new Serializable[] { login }));
	}

	public void logout() throws RemoteException {
		// The ping stops and the fields are cleared before the remote logout, so even if that call
		// throws, this side is already logged out.
		stopPing();
		ClientManagerProxy current = proxy;
		proxy = null;
		logged = false;
		if (current != null) {
			current.logout();
		}
	}

	public void connectionLost() {
		// Unlike logout, this makes no remote call. It also clears cm, forcing the next lookup to
		// go to the registry.
		stopPing();
		logged = false;
		serverReachable = false;
		proxy = null;
		cm = null;
	}

	public boolean isLogged() {
		return logged;
	}

	public ClientManagerProxy cmp() throws ConnectException {
		// The field is read once into a local, since another thread may null it between the check
		// and the return.
		ClientManagerProxy current = proxy;
		if (current == null) {
			throw new ConnectException("not connected to " + GuiProperties.getHostUri());
		}
		return current;
	}

	public long currentTimeMillis() throws RemoteException {
		return cmp().currentTimeMillis();
	}

	public void ping() {
		try {
			// The ping goes through lookup, not the session proxy, so after connectionLost a
			// successful ping also restores cm. A failed lookup counts as a failed ping.
			lookup().ping();
			serverReachable = true;
			pingDones.incrementAndGet();
		} catch (RemoteException ex) {
			serverReachable = false;
			pingFails.incrementAndGet();
			GuiLogger.warn(ClientConnection.class, "ping failed: " + ex.getMessage());
		}
	}

	public boolean isServerReachable() {
		return serverReachable;
	}

	public int getPingDones() {
		return pingDones.get();
	}

	public int getPingFails() {
		return pingFails.get();
	}

	private synchronized void startPing() {
		// Only one schedule exists at a time, so a repeated successful login keeps the existing
		// task. isPingEnabled is checked on every tick, so the setting takes effect without
		// rescheduling.
		if (pingTask == null) {
			pingTask = pinger.scheduleWithFixedDelay(new Runnable() {
				public void run() {
					if (GuiProperties.isPingEnabled()) {
						ping();
					}
				}
			}, PING_PERIOD, PING_PERIOD, TimeUnit.SECONDS);
		}
	}

	private synchronized void stopPing() {
		if (pingTask != null) {
			// cancel(false) lets a ping that is already running finish.
			pingTask.cancel(false);
			pingTask = null;
		}
	}

	private static final class TimeoutSocketFactory extends RMISocketFactory implements Serializable {

		private static final long serialVersionUID = -1932483105446727040L;

		@Override
		public Socket createSocket(String host, int port) throws IOException {
			Socket socket = new Socket();
			// The connect timeout bounds the TCP connect and SO_TIMEOUT bounds each blocking read,
			// both in milliseconds. Both values are read from GuiProperties for every new socket.
			socket.connect(new InetSocketAddress(host, port), GuiProperties.getConnectTimeout());
			socket.setSoTimeout(GuiProperties.getReadTimeout());
			return socket;
		}

		@Override
		public ServerSocket createServerSocket(int port) throws IOException {
			// Server sockets are created plain, without timeouts.
			return new ServerSocket(port);
		}
	}
}

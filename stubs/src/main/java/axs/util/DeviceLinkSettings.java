// Stand-in for axs.util.DeviceLinkSettings of the maker's library, outside this project: how a field device is linked (RS485 line or TCP).
package axs.util;

public class DeviceLinkSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	public enum Connection {
		RS485,
		TCP;

		public boolean isTcp() {
			return this == TCP;
		}

		public boolean isRS485() {
			return this == RS485;
		}
	}

	private Connection connection;

	public DeviceLinkSettings() {
		this(Connection.TCP);
	}

	protected DeviceLinkSettings(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public boolean isNotSet() {
		return connection == null;
	}
}

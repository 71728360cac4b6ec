// Stand-in for axs.wsm.data.DataException of the maker's library, outside this project: an error of the server's data layer, with its code; its message is a resource key.
package axs.wsm.data;

import java.rmi.RemoteException;

public class DataException extends RemoteException {

	private static final long serialVersionUID = 1L;

	public static final int GENERIC = 0;
	public static final int INVALID_PARAMETERS = 1;
	public static final int DUPLICATED = 2;
	public static final int NOT_DELETABLE = 3;
	public static final int NO_RIGHT = 4;
	public static final int NON_EXISTENT_BEAN = 5;
	public static final int NOT_NUMBER = 6;
	public static final int NOT_AVAILABLE = 7;

	private static final String[] KEYS = { "DataException.generic", "DataException.invalidParameters", "DataException.duplicated",
			"DataException.notDeletable", "DataException.noRight", "DataException.nonExistentBean", "DataException.notNumber",
			"DataException.notAvailable" };

	private final int errorCode;

	public DataException(int errorCode) {
		super(errorCode >= 0 && errorCode < KEYS.length ? KEYS[errorCode] : KEYS[GENERIC]);
		this.errorCode = errorCode;
	}

	public DataException(String message) {
		super(message);
		this.errorCode = GENERIC;
	}

	public DataException(String message, Throwable cause) {
		super(message, cause);
		this.errorCode = GENERIC;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public static DataException nonExistentBean(int id, short type) {
		return new DataException(NON_EXISTENT_BEAN);
	}

	public static DataException extractDataException(RemoteException e) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof DataException)
				return (DataException) t;
			if (t.getCause() == t)
				break;
		}
		return null;
	}
}

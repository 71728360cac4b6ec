package axs.gui.interfaces;

/**
 * Core constants of the Mifare card writers.
 */
public interface MifareWriterCoreConstants {

	/**
	 * Key used to log into a Mifare sector.
	 */
	enum TypePasswordKey {
		KEY_A("AA"),
		KEY_B("BB");

		private final String key;

		private TypePasswordKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}
}

// Stand-in for axs.db.types.SerialPortReaderConfigurator of the maker's library, outside this project.
package axs.db.types;

public class SerialPortReaderConfigurator {
}

// Stand-in for axs.wsm.beans.SerialPortReaderConfiguratorGui of the maker's library, outside this project.
package axs.wsm.beans;

public class SerialPortReaderConfiguratorGui {
}

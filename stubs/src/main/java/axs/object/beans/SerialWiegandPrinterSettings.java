// Stand-in for axs.object.beans.SerialWiegandPrinterSettings of the maker's library, outside this project.
package axs.object.beans;

public class SerialWiegandPrinterSettings {
}

// Stand-in for axs.wsm.beans.ScannerConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ScannerConfiguration {
}

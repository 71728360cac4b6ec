// Stand-in for axs.object.beans.XioGateIOAddress of the maker's library, outside this project.
package axs.object.beans;

public class XioGateIOAddress {
}

// Stand-in for axs.object.beans.VcrControllableCorporateConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class VcrControllableCorporateConfiguration {
}

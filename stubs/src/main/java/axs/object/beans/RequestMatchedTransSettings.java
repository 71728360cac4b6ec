// Stand-in for axs.object.beans.RequestMatchedTransSettings of the maker's library, outside this project.
package axs.object.beans;

public class RequestMatchedTransSettings {
}

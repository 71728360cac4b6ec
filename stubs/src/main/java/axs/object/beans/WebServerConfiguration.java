// Stand-in for axs.object.beans.WebServerConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class WebServerConfiguration {
}

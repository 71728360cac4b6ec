// Stand-in for axs.object.beans.HttpRequestSettings of the maker's library, outside this project.
package axs.object.beans;

public class HttpRequestSettings {
}

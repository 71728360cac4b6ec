// Stand-in for axs.object.beans.HttpRequestReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class HttpRequestReaderSettings {
}

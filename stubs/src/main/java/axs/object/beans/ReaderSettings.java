// Stand-in for axs.object.beans.ReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class ReaderSettings {
}

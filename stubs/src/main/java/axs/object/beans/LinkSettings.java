// Stand-in for axs.object.beans.LinkSettings of the maker's library, outside this project.
package axs.object.beans;

public class LinkSettings {
}

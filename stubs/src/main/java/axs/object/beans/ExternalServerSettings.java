// Stand-in for axs.object.beans.ExternalServerSettings of the maker's library, outside this project.
package axs.object.beans;

public class ExternalServerSettings {
}

// Stand-in for axs.object.beans.SemiAutomaticSettings of the maker's library, outside this project.
package axs.object.beans;

public class SemiAutomaticSettings {
}

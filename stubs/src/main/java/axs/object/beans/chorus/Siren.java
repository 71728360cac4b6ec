// Stand-in for axs.object.beans.chorus.Siren of the maker's library, outside this project.
package axs.object.beans.chorus;

public class Siren {
}

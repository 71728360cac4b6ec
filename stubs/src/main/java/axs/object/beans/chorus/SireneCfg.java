// Stand-in for axs.object.beans.chorus.SireneCfg of the maker's library, outside this project.
package axs.object.beans.chorus;

public class SireneCfg {
}

// Stand-in for axs.wsm.beans.TmcGateFeature of the maker's library, outside this project.
package axs.wsm.beans;

public class TmcGateFeature {
}

// Stand-in for axs.xilo.XpointDisplayer of the maker's library, outside this project.
package axs.xilo;

public class XpointDisplayer {
}

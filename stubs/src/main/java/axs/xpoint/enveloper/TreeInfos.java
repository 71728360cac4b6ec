// Stand-in for axs.xpoint.enveloper.TreeInfos of the maker's library, outside this project.
package axs.xpoint.enveloper;

public class TreeInfos {
}

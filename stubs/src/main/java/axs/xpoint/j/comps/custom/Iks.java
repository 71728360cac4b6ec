// Stand-in for axs.xpoint.j.comps.custom.Iks of the maker's library, outside this project.
package axs.xpoint.j.comps.custom;

public class Iks {
}

// Stand-in for axs.db.types.xpoint.XPointTypology of the maker's library, outside this project.
package axs.db.types.xpoint;

public enum XPointTypology {
}

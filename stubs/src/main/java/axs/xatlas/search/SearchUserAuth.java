// Stand-in for axs.xatlas.search.SearchUserAuth, an entity of the AXS server that criteria queries name.
package axs.xatlas.search;

public interface SearchUserAuth {
}

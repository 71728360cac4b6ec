// Stand-in for axs.xatlas.types.XIdentifiable of the maker's library, outside this project.
package axs.xatlas.types;

public interface XIdentifiable {
}

// Stand-in for axs.xatlas.types.XTranslatable of the maker's library, outside this project.
package axs.xatlas.types;

public interface XTranslatable {
}

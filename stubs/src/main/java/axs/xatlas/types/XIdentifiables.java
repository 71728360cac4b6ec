// Stand-in for axs.xatlas.types.XIdentifiables of the maker's library, outside this project.
package axs.xatlas.types;

public class XIdentifiables {
}

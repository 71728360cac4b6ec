// Stand-in for axs.xatlas.types.LayoutPurposeType of the maker's library, outside this project.
package axs.xatlas.types;

public class LayoutPurposeType {
}

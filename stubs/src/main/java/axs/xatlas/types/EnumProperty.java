// Stand-in for axs.xatlas.types.EnumProperty of the maker's library, outside this project.
package axs.xatlas.types;

public class EnumProperty {
}

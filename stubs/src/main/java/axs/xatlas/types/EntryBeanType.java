// Stand-in for axs.xatlas.types.EntryBeanType of the maker's library, outside this project.
package axs.xatlas.types;

public class EntryBeanType {
}

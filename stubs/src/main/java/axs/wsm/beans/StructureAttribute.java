// Stand-in for axs.wsm.beans.StructureAttribute of the maker's library, outside this project.
package axs.wsm.beans;

public class StructureAttribute {
}

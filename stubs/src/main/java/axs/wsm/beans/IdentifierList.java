// Stand-in for axs.wsm.beans.IdentifierList of the maker's library, outside this project.
package axs.wsm.beans;

public class IdentifierList {
}

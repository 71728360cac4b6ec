// Stand-in for axs.login.VisibilityConstants of the maker's library, outside this project: the sections of an operator's visibility (0 company, 1 site, 2 layer, 3 event type, 4 transaction, 5 department, 6 location, 7 area, 8 sub-layer, 9 external company).
package axs.login;

public interface VisibilityConstants {

	byte VISIBILITY_SECTIONS = 10;

	byte[] DIRECT_TYPES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
}

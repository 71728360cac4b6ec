// Stand-in for axs.xatlas.types.PassParametersConstants, the names of the fields placed on a printed pass.
package axs.xatlas.types;

public interface PassParametersConstants {

	String[] parameters = { "photo", "firstname", "lastname", "company", "visited", "date", "barcode", "text" };
}

// Stand-in for axs.xatlas.types.XIdentifiable, a value known by a numeric id.
package axs.xatlas.types;

public interface XIdentifiable {

	int getId();
}

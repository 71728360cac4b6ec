// Stand-in for axs.xatlas.Visibility, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Visibility {
}

// Stand-in for axs.xatlas.Xpoint, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Xpoint {
}

// Stand-in for axs.xatlas.AuthorizationsLevel, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface AuthorizationsLevel {
}

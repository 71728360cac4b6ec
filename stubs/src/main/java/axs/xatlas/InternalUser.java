// Stand-in for axs.xatlas.InternalUser, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface InternalUser {
}

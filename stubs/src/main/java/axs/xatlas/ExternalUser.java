// Stand-in for axs.xatlas.ExternalUser, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface ExternalUser {
}

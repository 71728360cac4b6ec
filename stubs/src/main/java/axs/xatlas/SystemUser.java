// Stand-in for axs.xatlas.SystemUser, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface SystemUser {
}

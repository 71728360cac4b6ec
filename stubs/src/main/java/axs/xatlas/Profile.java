// Stand-in for axs.xatlas.Profile, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Profile {
}

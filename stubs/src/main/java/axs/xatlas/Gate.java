// Stand-in for axs.xatlas.Gate, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Gate {
}

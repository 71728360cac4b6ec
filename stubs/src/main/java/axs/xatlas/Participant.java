// Stand-in for axs.xatlas.Participant, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Participant {
}

// Stand-in for axs.xatlas.Card, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Card {
}

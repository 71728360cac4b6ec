// Stand-in for axs.xatlas.Operator, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Operator {
}

// Stand-in for axs.xatlas.ActionReferences, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface ActionReferences {
}

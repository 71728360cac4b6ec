// Stand-in for axs.xatlas.BiometricTemplate, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface BiometricTemplate {
}

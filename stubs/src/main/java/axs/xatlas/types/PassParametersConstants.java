// Stand-in for axs.xatlas.types.PassParametersConstants of the maker's library, outside this project.
package axs.xatlas.types;

public class PassParametersConstants {
}

// Stand-in for axs.xatlas.types.PassParameters of the maker's library, outside this project.
package axs.xatlas.types;

public class PassParameters {
}

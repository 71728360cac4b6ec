// Stand-in for axs.xilo.XiloController of the maker's library, outside this project.
package axs.xilo;

public interface XiloController {
}

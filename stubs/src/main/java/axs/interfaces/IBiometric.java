// Stand-in for axs.interfaces.IBiometric of the maker's library, outside this project.
package axs.interfaces;

public interface IBiometric {
}

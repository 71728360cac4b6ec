// Stand-in for axs.xpoint.enveloper.MenuInfoProducer of the maker's library, outside this project.
package axs.xpoint.enveloper;

public interface MenuInfoProducer {
}

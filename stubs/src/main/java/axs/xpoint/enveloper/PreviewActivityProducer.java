// Stand-in for axs.xpoint.enveloper.PreviewActivityProducer of the maker's library, outside this project.
package axs.xpoint.enveloper;

public class PreviewActivityProducer {
}

// Stand-in for axs.xpoint.enveloper.EnvelopContainer of the maker's library, outside this project.
package axs.xpoint.enveloper;

public class EnvelopContainer {
}

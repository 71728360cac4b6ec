// Stand-in for axs.xpoint.enveloper.TimeController of the maker's library, outside this project.
package axs.xpoint.enveloper;

public interface TimeController {
}

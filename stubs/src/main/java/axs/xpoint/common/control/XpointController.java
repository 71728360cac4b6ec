// Stand-in for axs.xpoint.common.control.XpointController of the maker's library, outside this project.
package axs.xpoint.common.control;

public interface XpointController {
}

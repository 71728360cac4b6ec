// Stand-in for axs.xpoint.common.control.XpointPresentation of the maker's library, outside this project.
package axs.xpoint.common.control;

public class XpointPresentation {
}

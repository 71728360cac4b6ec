// Stand-in for axs.xpoint4.controller.TouchSwingPresentationProxy of the maker's library, outside this project.
package axs.xpoint4.controller;

public class TouchSwingPresentationProxy {
}

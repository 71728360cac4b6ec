// Stand-in for axs.xpoint.common.control.OperationObserver of the maker's library, outside this project.
package axs.xpoint.common.control;

public class OperationObserver<T> {
}

// Stand-in for axs.xpoint.common.control.OperationObserver, the receiver of the outcome of a terminal operation.
package axs.xpoint.common.control;

public interface OperationObserver<T> {

	void operationResult(T result);

	void operationAborted();
}

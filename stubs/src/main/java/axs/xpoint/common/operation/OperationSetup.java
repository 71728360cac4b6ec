// Stand-in for axs.xpoint.common.operation.OperationSetup of the maker's library, outside this project.
package axs.xpoint.common.operation;

public class OperationSetup {
}

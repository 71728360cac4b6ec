// Stand-in for axs.xpoint.common.objects.TransactionSign of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class TransactionSign {
}

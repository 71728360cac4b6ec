// Stand-in for axs.wsm.beans.FakeTransactionConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class FakeTransactionConfiguration {
}

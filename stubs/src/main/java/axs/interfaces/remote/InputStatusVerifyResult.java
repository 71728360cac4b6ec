// Stand-in for axs.interfaces.remote.InputStatusVerifyResult of the maker's library, outside this project.
package axs.interfaces.remote;

public class InputStatusVerifyResult {
}

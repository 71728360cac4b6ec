// Stand-in for axs.wsm.beans.ManageSignatureConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ManageSignatureConfiguration {
}

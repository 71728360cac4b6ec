// Stand-in for axs.wsm.beans.DismissalOfContactConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class DismissalOfContactConfiguration {
}

// Stand-in for axs.wsm.beans.SelfCheckoutsSettings of the maker's library, outside this project.
package axs.wsm.beans;

public class SelfCheckoutsSettings {
}

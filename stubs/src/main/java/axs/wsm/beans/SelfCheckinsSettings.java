// Stand-in for axs.wsm.beans.SelfCheckinsSettings of the maker's library, outside this project.
package axs.wsm.beans;

public class SelfCheckinsSettings {
}

// Stand-in for axs.wsm.data.XPassSettings of the maker's library, outside this project.
package axs.wsm.data;

public class XPassSettings {
}

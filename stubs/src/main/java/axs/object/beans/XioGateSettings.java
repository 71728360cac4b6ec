// Stand-in for axs.object.beans.XioGateSettings of the maker's library, outside this project.
package axs.object.beans;

public class XioGateSettings {
}

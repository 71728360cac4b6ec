// Stand-in for axs.wsm.beans.CardFormatAdvancedConfiguratorGui of the maker's library, outside this project.
package axs.wsm.beans;

public class CardFormatAdvancedConfiguratorGui {
}

// Stand-in for axs.util.GroupCardEncodingSettings of the maker's library, outside this project.
package axs.util;

public class GroupCardEncodingSettings {
}

// Stand-in for axs.object.beans.IpCacheSettings of the maker's library, outside this project.
package axs.object.beans;

public class IpCacheSettings {
}

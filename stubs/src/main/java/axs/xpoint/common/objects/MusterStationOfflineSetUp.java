// Stand-in for axs.xpoint.common.objects.MusterStationOfflineSetUp of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class MusterStationOfflineSetUp {
}

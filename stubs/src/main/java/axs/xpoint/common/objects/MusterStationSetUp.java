// Stand-in for axs.xpoint.common.objects.MusterStationSetUp of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class MusterStationSetUp {
}

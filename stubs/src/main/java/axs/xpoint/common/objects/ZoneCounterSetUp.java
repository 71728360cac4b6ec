// Stand-in for axs.xpoint.common.objects.ZoneCounterSetUp of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class ZoneCounterSetUp {
}

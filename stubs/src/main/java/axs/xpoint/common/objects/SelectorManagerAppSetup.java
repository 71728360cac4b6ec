// Stand-in for axs.xpoint.common.objects.SelectorManagerAppSetup of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class SelectorManagerAppSetup {
}

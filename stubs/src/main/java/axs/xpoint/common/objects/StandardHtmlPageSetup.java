// Stand-in for axs.xpoint.common.objects.StandardHtmlPageSetup of the maker's library, outside this project.
package axs.xpoint.common.objects;

public class StandardHtmlPageSetup {
}

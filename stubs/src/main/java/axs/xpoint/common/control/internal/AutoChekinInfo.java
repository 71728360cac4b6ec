// Stand-in for axs.xpoint.common.control.internal.AutoChekinInfo of the maker's library, outside this project.
package axs.xpoint.common.control.internal;

public class AutoChekinInfo {
}

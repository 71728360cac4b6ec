// Stand-in for axs.xpoint.common.control.internal.Counter of the maker's library, outside this project.
package axs.xpoint.common.control.internal;

public interface Counter {
}

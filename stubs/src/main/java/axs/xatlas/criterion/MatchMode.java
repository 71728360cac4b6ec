// Stand-in for axs.xatlas.criterion.MatchMode, where a like pattern must match in a value.
package axs.xatlas.criterion;

public enum MatchMode {
	START
}

// Stand-in for axs.object.beans.SelectorTypology of the maker's library, outside this project: the typologies of a random selector.
package axs.object.beans;

public enum SelectorTypology {
	IMPARTIAL
}

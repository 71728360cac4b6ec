// Stand-in for axs.object.beans.InputAutoDisableStrategy of the maker's library, outside this project.
package axs.object.beans;

public enum InputAutoDisableStrategy {
}

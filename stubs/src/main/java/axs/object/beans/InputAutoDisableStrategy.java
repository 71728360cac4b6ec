// Stand-in for axs.object.beans.InputAutoDisableStrategy of the maker's library, outside this project: when an input disables itself.
package axs.object.beans;

public enum InputAutoDisableStrategy {
	NEVER, ON_FAULT, ON_ALARM
}

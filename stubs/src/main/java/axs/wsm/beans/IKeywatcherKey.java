// Stand-in for axs.wsm.beans.IKeywatcherKey of the maker's library, outside this project: a key slot of a key watcher cabinet.
package axs.wsm.beans;

public interface IKeywatcherKey {

	int getKeyNumber();
}

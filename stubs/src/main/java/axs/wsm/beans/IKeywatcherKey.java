// Stand-in for axs.wsm.beans.IKeywatcherKey of the maker's library, outside this project.
package axs.wsm.beans;

public interface IKeywatcherKey {
}

// Stand-in for axs.wsm.beans.ExtFieldProfileBean of the maker's library, outside this project: a field profile of Xpoint terminals.
package axs.wsm.beans;

public class ExtFieldProfileBean extends ExtCoreBean {
}

// Stand-in for axs.wsm.beans.AreaBean of the maker's library, outside this project: an area of a site, a named group of objects.
package axs.wsm.beans;

public class AreaBean extends ExtCoreBean {
}

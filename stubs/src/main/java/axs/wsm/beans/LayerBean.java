// Stand-in for axs.wsm.beans.LayerBean of the maker's library, outside this project: a layer, a named group of objects.
package axs.wsm.beans;

public class LayerBean extends ExtCoreBean {
}

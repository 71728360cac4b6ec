// Stand-in for axs.wsm.beans.ExtCeiBean of the maker's library, outside this project: a CEI security integration device.
package axs.wsm.beans;

public class ExtCeiBean extends ExtSECBean {
}

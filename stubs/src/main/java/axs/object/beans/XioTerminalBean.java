// Stand-in for axs.object.beans.XioTerminalBean of the maker's library, outside this project.
package axs.object.beans;

public class XioTerminalBean {
}

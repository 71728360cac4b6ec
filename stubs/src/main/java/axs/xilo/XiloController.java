// Stand-in for axs.xilo.XiloController of the maker's library, outside this project: what drives the idle screen of an XPoint terminal.
package axs.xilo;

import java.awt.Component;

public interface XiloController {

	Component getDefaultTabs();

	Component getDefaultFunctions();
}

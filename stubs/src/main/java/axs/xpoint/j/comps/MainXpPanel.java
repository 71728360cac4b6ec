// Stand-in for axs.xpoint.j.comps.MainXpPanel, the main panel of a terminal display, with its tabs and function keys.
package axs.xpoint.j.comps;

import java.awt.Component;

public interface MainXpPanel {

	void change(Component tabs);

	void change(int area, Component content);
}

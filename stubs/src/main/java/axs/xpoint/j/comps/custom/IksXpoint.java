// Stand-in for the terminal application that axs.xpoint.j.comps.custom.Iks gives access to.
package axs.xpoint.j.comps.custom;

import axs.xilo.XiloController;
import axs.xpoint.j.comps.MainXpPanel;

public interface IksXpoint {

	MainXpPanel getMainXpPanel();

	XiloController getXiloController();

	void resetFocus();
}

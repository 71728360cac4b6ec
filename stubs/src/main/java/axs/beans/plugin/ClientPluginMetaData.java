// Stand-in for axs.beans.plugin.ClientPluginMetaData of the maker's library, outside this project: what a device plug-in tells the client about its beans.
package axs.beans.plugin;

import javax.swing.ImageIcon;

import axs.beans.IBitStatus;

public interface ClientPluginMetaData {

	short[] getParentsType();

	ImageIcon getDecorator(IBitStatus bitStatus);

	ImageIcon getBaseIcon();

	Class getBeanInfoClass();
}

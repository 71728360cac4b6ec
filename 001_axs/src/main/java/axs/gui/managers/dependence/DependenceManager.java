package axs.gui.managers.dependence;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.TypedIdItem;
import axs.wsm.data.DataDependence;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * Deletes an object of a type with a dependence manager: asks the server for the objects depending on it, warns when
 * they are to be changed by hand, else asks to confirm the cascade and lets the manager delete the object with them.
 */
public class DependenceManager {

	private static final Map<Short, DependenceAbstractManager> MANAGERS = new HashMap<Short, DependenceAbstractManager>();

	static {
		MANAGERS.put((short) 14, new DependenceCardFormatManager());
		MANAGERS.put((short) 39, new DependenceAuthorizationManager());
		MANAGERS.put((short) 134, new DependenceMeetingManager());
		MANAGERS.put((short) 150, new DependenceTicklerConfigurationManager());
	}

	public static boolean deleteObject(short type, int id) {
		DependenceAbstractManager manager = MANAGERS.get(type);
		if (manager == null) {
			return BeanManager.deleteObject(type, id);
		}
		try {
			ArrayList<DataDependence> dependences = getDependences(type, id);
			if (dependences.isEmpty()) {
				return BeanManager.deleteObject(type, id);
			}
			if (DependenceUtils.isManualCascadeNeeded(dependences, manager.getDependenceMap())) {
				DependenceDialogs.dependenceWarningDialog(dependences, manager.getDependenceMap());
				return false;
			}
			return DependenceDialogs.cascadeConfirmDialog(dependences, manager.getDependenceMap()) == JOptionPane.OK_OPTION
					&& manager.manageCascadeDelete(id, dependences);
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.deleteFailed", ex.getMessage()), ex);
			return false;
		}
	}

	/**
	 * The server lists the descriptors of the dependent objects; the dialogs and the managers take them as typed items.
	 */
	private static ArrayList<DataDependence> getDependences(short type, int id) throws Exception {
		ArrayList<DataDependence> dependences = (ArrayList<DataDependence>) ServiceManager.instance().executeRemoteMethod(id, type, "getDependences", null);
		for (DataDependence dependence : dependences) {
			ArrayList items = new ArrayList();
			for (Object object : dependence.getObjectsList()) {
				BaseDescriptor descriptor = (BaseDescriptor) object;
				items.add(new TypedIdItem(descriptor.getType(), descriptor.getId(), GuiUtils.getName(descriptor)));
			}
			dependence.setObjectsList(items);
		}
		return dependences;
	}
}

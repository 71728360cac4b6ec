package axs.gui.managers.dependence;

import axs.client.TicklersDisassignCommand;
import axs.gui.interfaces.DependenceConstants;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.TypedIdItem;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.DataDependence;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class implements the delete operation
 * related to the meeting bean
 */
public class DependenceMeetingManager extends DependenceAbstractManager implements DependenceConstants {
  /**
   * Register the dependence managed by DependenceMeetingManager
   * Map < OBJECT TYPE ID , DEPENDENCE_TYPE >
   */
  final public static Map dependenceType = new HashMap(); 
  static {
    dependenceType.put((short) 134, (short) 2);
  }

  public Map getDependenceMap() {
    return dependenceType;
  }

  public boolean manageCascadeDelete(int id, ArrayList<DataDependence> depList) throws RemoteException, Exception {
    for (DataDependence dep : depList) {
      if (!dep.isObjectListAvailable()) {
        GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: DataDependence has no object list available");
        return false;
      }
      short bt = dep.getBeanType();
      switch (bt) {
        case 134:
          getRemoveDependeceOnMeetingData(dep, id);
          break;
        default:
          GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: current beantype ["+bt+"] cannot be managed");
          return false;
      }
    }
    final ExtCoreBean[] beans = new ExtCoreBean[0];

    // DELETE MEETING ITSELF
    try {
      ServiceManager.instance().deleteBean(id, (short) 134);
    } catch (Exception e) {
      GuiLogger.error(DependenceManager.class, "Error while deleting tickler conf " + id);
      return false;
    }
    return true;
  }

  /**
   * Disassign the dependent objects from the meeting identified by 'mid'
   * 
   * @param dataDep
   * @param mid
   * @return number of removed data
   * @throws RemoteException
   */
  private int getRemoveDependeceOnMeetingData(DataDependence dataDep, int mid) throws RemoteException {
    int index;
    ArrayList<TypedIdItem> objDepList = dataDep.getObjectsList();
    Iterator<TypedIdItem> objDepListIt = objDepList.iterator();

    int removedObjects = 0;
    int objectsCount = objDepList.size();

    for (index = 0; index < objectsCount; index++) {
      // REMOVE DEPENDENCE OF THE OBJECT ON THE MEETING
      TypedIdItem obj = objDepListIt.next();
      TicklersDisassignCommand cmd = new TicklersDisassignCommand(obj.getId(), mid);
      ServiceManager.instance().beanCommand(cmd);
      removedObjects++;
    }
    return removedObjects;
  }
}

/*
 * Handles cascade deletion of a type-150 bean and the user reactivation that follows it. The
 * static map tells callers, through getDependenceMap, that dependences of bean type 150 require
 * action 2. manageCascadeDelete first disassigns every dependent object with a
 * TicklersDisassignCommand, then reads the configuration and deletes it. When the delete reports
 * success, it passes the configuration's user type to userReActivation, which re-allows objects of
 * that user type once no type-150 bean with that user type remains. All server access goes through
 * the ServiceManager singleton.
 */
package axs.gui.managers.dependence;

import axs.client.TicklersDisassignCommand;
import axs.gui.interfaces.DependenceConstants;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.TypedIdItem;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExternalUserBean;
import axs.wsm.beans.InternalUserBean;
import axs.wsm.beans.ParticipantBean;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.beans.VehicleBean;
import axs.wsm.data.DataDependence;
import axs.wsm.data.query.ExternalUserFilter;
import axs.wsm.data.query.InternalUserFilter;
import axs.wsm.data.query.ParticipantFilter;
import axs.wsm.data.query.VehicleFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class implements the delete and read operation
 * related to DependenceTicklerConfiguration bean
 */
public class DependenceTicklerConfigurationManager extends DependenceAbstractManager implements DependenceConstants {
  /**
   * Register the dependence managed by DependenceTicklerConfigurationManager
   * Map < OBJECT TYPE ID , DEPENDENCE_TYPE >
   */
  final public static Map dependenceType = new HashMap(); 
  static {
    // Keys and values are boxed as Short, matching the casts done when the dialogs read this map.
    // The value 2 is an index into DEPENDENCE_TYPE_STRING.
    dependenceType.put((short) 150, (short) 2);
  }

  /**
   * Returns the shared static map itself, so a change made by any caller is seen by every
   * instance.
   */
  public Map getDependenceMap() {
    return dependenceType;
  }

  /**
   * Returns false if a dependence has no object list, if its bean type is not 150, or if reading
   * or deleting the configuration throws. Dependences handled before a rejected one have already
   * been disassigned. With an empty list the method goes straight to the delete.
   */
  public boolean manageCascadeDelete(int id, ArrayList<DataDependence> depList) throws RemoteException, Exception {
    try {
      final ExtCoreBean[] beans = new ExtCoreBean[0];
      for (DataDependence dep : depList) {
        if (!dep.isObjectListAvailable()) {
          GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: DataDependence has no object list available");
          return false;
        }
        short bt = dep.getBeanType();
        switch (bt) {
          case 150:
            // A failure inside the disassign helper is only logged there, and the count it returns
            // does not stop the delete that follows.
            int removedObjects = getRemoveDependeceOnTicklerData(dep, id);
            GuiLogger.debug(DependenceTicklerConfigurationManager.class, "Removed" + removedObjects + " dependences ");
            break;
          default:
            GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: current beantype ["+bt+"] cannot be managed");
            return false;
        }
      }
      // delete the configuration, then reactivate the users of its type
      try {
        // The configuration is read before it is deleted because its user type is needed
        // afterwards to decide on reactivation.
        TicklerConfigurationBean tickBean=(TicklerConfigurationBean)ServiceManager.instance().readBean(id, (short) 150);
        // Reactivation runs only when deleteBean returns true. A false result still logs the
        // removal, and the method returns true.
        if (ServiceManager.instance().deleteBean(id, (short) 150)){
          userReActivation((Integer.valueOf(tickBean.getUserType())).shortValue());
        }
        GuiLogger.debug(DependenceTicklerConfigurationManager.class, "Remove tickler configuration id = " +
            id + " done");
      } catch (Exception e) {
        GuiLogger.error(DependenceTicklerConfigurationManager.class, "Error while deleting tickler conf " +
            id + " Error " + e);
        return false;
      }
    } catch (Exception e) {
      GuiLogger.error(DependenceTicklerConfigurationManager.class, "Error while manageCascadeDelete "+e);
    }

    return true;
  }

  /**
   * Re-allow all objects of the given user type when no tickler configuration uses that type any more
   */
  public void userReActivation(short userType) {
    try {
      // Reads every type-150 bean with no filter and counts those whose user type matches. A
      // single match is enough to skip reactivation.
      Collection<TicklerConfigurationBean> tcb = ServiceManager.instance().readBean((short) 150, null);
      Iterator <TicklerConfigurationBean> itTcb = tcb.iterator();
      short tbt;
      int cntUserTbt = 0;
      while (itTcb.hasNext()) {
        tbt = itTcb.next().getUserType();
        if (tbt == userType) {
          cntUserTbt++;
        }
      }
      // For user types 28, 29, 30 and 133, the method reads matching objects through that type's
      // own filter with allowed set to 10, sets each one's allowed flag to true and writes it
      // back. Any other user type does nothing.
      if (cntUserTbt == 0) {
        if (userType == 28) {

          InternalUserFilter iuf = new InternalUserFilter();
          iuf.setAllowed((byte) 10);
          Collection<InternalUserBean> iub = ServiceManager.instance().readBean(userType, iuf);
          Iterator<InternalUserBean> itIub = iub.iterator();
          while (itIub.hasNext()) {
            InternalUserBean iu = itIub.next();
            iu.setAllowed(true);
            ServiceManager.instance().writeBean(iu);
          }

        } else if (userType == 29) {

          ExternalUserFilter euf = new ExternalUserFilter();
          euf.setAllowed((byte) 10);
          Collection<ExternalUserBean> eu = ServiceManager.instance().readBean(userType, euf);
          Iterator<ExternalUserBean> iteu = eu.iterator();
          while (iteu.hasNext()) {
            ExternalUserBean eub = iteu.next();
            eub.setAllowed(true);
            ServiceManager.instance().writeBean(eub);
          }
        } else if (userType == 30) {

          VehicleFilter vf = new VehicleFilter();
          vf.setAllowed((byte) 10);
          Collection<VehicleBean> v = ServiceManager.instance().readBean(userType, vf);
          Iterator<VehicleBean> itv = v.iterator();
          while (itv.hasNext()) {
            VehicleBean vb = itv.next();
            vb.setAllowed(true);
            ServiceManager.instance().writeBean(vb);
          }

        } else if (userType == 133) {

          ParticipantFilter pf = new ParticipantFilter();
          pf.setAllowed((byte) 10);
          Collection<ParticipantBean> pb = ServiceManager.instance().readBean(userType, pf);
          Iterator<ParticipantBean> itpb = pb.iterator();
          while (itpb.hasNext()) {
            ParticipantBean p = itpb.next();
            p.setAllowed(true);
            ServiceManager.instance().writeBean(p);
          }
        }
      }
    } catch (RemoteException e) {
      GuiLogger.error(DependenceManager.class, "Unable to reactiving user");
    }
  }

  /**
   * Remove the TickelrConfiguration dependence on tickler data identified by 'tid'
   * 
   * @param dataDep
   * @param tid
   * @return number of removed data
   */
  private int getRemoveDependeceOnTicklerData(DataDependence dataDep, int tid) {
    int index;
    ArrayList<TypedIdItem> objDepList = dataDep.getObjectsList();
    Iterator<TypedIdItem> objDepListIt = objDepList.iterator();

    int removedObjects = 0;
    int objectsCount = objDepList.size();

    GuiLogger.debug(DependenceTicklerConfigurationManager.class, "removing dependeces on ticklerConf id = " + tid);
    try {
      // The loop runs objectsCount times over the iterator, and the first exception ends it. For
      // example, with five objects and a failure on the third, the method returns 2.
      for (index = 0; index < objectsCount; index++) {
        // TICKLER BEAN REMOVE DEPENDANCE ON TICKELR CONFIGURATION
        TypedIdItem obj = objDepListIt.next();
        TicklersDisassignCommand cmd = new TicklersDisassignCommand(obj.getId(), tid);
        ServiceManager.instance().beanCommand(cmd);
        removedObjects++;
      }
    } catch (Exception e) {
      GuiLogger.error(DependenceTicklerConfigurationManager.class, "Error removing dependeces on "
          + "ticklerConf id = " + tid + " Error " + e);
    }
    return removedObjects;
  }

}

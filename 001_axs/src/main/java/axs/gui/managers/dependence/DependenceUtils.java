package axs.gui.managers.dependence;

import axs.gui.interfaces.DependenceConstants;
import axs.gui.util.TypedIdItem;
import axs.wsm.data.DataDependence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Dependence util classes
 */
public class DependenceUtils implements DependenceConstants {

  /**
   * Manual cascade if at least one dependence cannot be perfomed cascade delete
   */
  public static boolean isManualCascadeNeeded(ArrayList<DataDependence> dataDepList, Map dependenceMap) {
    
    //check if at least one of these object has action set to manual cascade
    boolean manualCascadeNeeded=false;
    Iterator dependenceIterator =  dataDepList.iterator();
    while (dependenceIterator.hasNext() && !manualCascadeNeeded){
      DataDependence d = (DataDependence)dependenceIterator.next();
      short beanType = d.getBeanType();
      // simple dependence
      if (beanType != 0 ){ 
        // control if beanType required give us manual cascade
        Short dependenceActionType = (Short) dependenceMap.get(new Short(beanType));
        if (dependenceActionType == null || 
            dependenceActionType.shortValue() == 3 
            || dependenceActionType.shortValue() == 4
            || dependenceActionType.shortValue() == 0) {
          manualCascadeNeeded = true;
        }
      } 
      // generic dependence
      else {
        // if object list is not available
        if (!d.isObjectListAvailable()) {
          manualCascadeNeeded = true;
        }
        // object list is available - asks for type of object list
        else {
          ArrayList<TypedIdItem> objList = d.getObjectsList();
          Iterator<TypedIdItem> objIt = objList.iterator();
          while (objIt.hasNext() && !manualCascadeNeeded) {
            TypedIdItem curObj = (TypedIdItem) objIt.next();
            Short dependenceActionType = (Short) dependenceMap.get(new Short(curObj.getType()));
            if (dependenceActionType == null || 
                dependenceActionType.shortValue() == 3 ||  
                dependenceActionType.shortValue() == 4 ||
                dependenceActionType.shortValue() == 0) {
              // object associated to this type is manage a manual cascade action 
              manualCascadeNeeded = true;
            }            
          }// end loop objDepList element
        }// end else
      }// end else
    }// end while loop on dataDepList element
    
    return manualCascadeNeeded;
  }
}

/*
 * Lists the descriptors of bean type 218 in a DescriptorListTinyPanel, reading them from the
 * ServiceManager and drawing them with a renderer that includes descriptions. refresh empties the
 * list and refills it from getListData. getListData sorts either by the descriptors' natural order
 * or, when the settings ask for it, with the panel's closure comparator.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.data.query.GeopositionFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

public class AssemblyPointListTinyPanel extends DescriptorListTinyPanel implements
    ProfileConstants {

    private static final long serialVersionUID = 3544602942225142249L;

    public AssemblyPointListTinyPanel() throws RightException {
        setTitle( "TinyPanel.assemblyPoints" );
    }

    @Override
    protected short getBeanType() {
        return 218;
    }

    public void refresh() {
        this.clear();
        try {
            // Any exception from loading or adding is swallowed, so a failed load ends refresh
            // quietly after the list has already been cleared.
            addAll( getListData() );
        } catch( Exception e ) {
        }
    }

    public void selectAll() {
        super.selectAll();
    }

    public int sizeElement(){
        // Performs a full remote read and sort on every call, only to count the entries.
        return this.getListData().size();
    }

    public Collection getListData() {
        try{
            ArrayList rtn = new ArrayList();
            GeopositionFilter filter = new GeopositionFilter();
            for( Object o : ServiceManager.instance().readDescriptor(getBeanType()) ){
                rtn.add(o);
            }

      // Index 0 is read as the enable flag and index 1 as the order flag; only when both are true
      // does the closure comparator sort, otherwise the elements must be mutually Comparable for
      // the plain sort.
      boolean[] textEnableAndOrderParam = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType());
      boolean useEnable = textEnableAndOrderParam[0];
      boolean order = textEnableAndOrderParam[1];
      if (useEnable && order) {
         Collections.sort(rtn, new AssemblyPointListTinyPanelClosure(this));
       } else {
         Collections.sort(rtn);
       }
         
            return rtn;
        }
        catch(RemoteException re ){
            // On a remote failure the error is logged and null is returned instead of a list.
            GuiLogger.printEx( re );
            return null;
        }
    }

   protected ListCellRenderer getListCellRenderer(){
      return new DescriptorListCellRendererWithDescription();
   }
}

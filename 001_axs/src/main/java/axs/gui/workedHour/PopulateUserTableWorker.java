/*
 * Adds one table row per user descriptor (full name, identifier, an empty cell and "00:00") and
 * records each user's id in userId at that user's position in the collection.
 */
package axs.gui.workedHour;

import axs.gui.thread.AxsWorker;
import axs.wsm.descriptor.VisitableUserDescriptor;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.table.DefaultTableModel;

class PopulateUserTableWorker extends AxsWorker{

    Collection userDescriptor;

    int[] userId;

    DefaultTableModel model;

    public PopulateUserTableWorker() {}

    @Override
    protected Object doWork() throws Throwable {

        // userDescriptor and model must be set before this runs; userId is rebuilt on each run and
        // sized to the collection, so userId[k] matches the k-th row this run added.
        Iterator it = userDescriptor.iterator();
        userId= new int[userDescriptor.size()];

        int k=0;
        while(it.hasNext()){
            VisitableUserDescriptor user=(VisitableUserDescriptor) it.next();
            userId[k]=user.getId();
            String completeName=user.getFirstName()+" "+user.getLastName();
            model.addRow(new Object[]{completeName,user.getIdentifier(),"","00:00"});
            k++;
        }

        return new Object();
    }

}

/*
 * Builds an editable combo box of distinct participant society values with autocompletion. build
 * fetches the distinct society column in ascending order, page by page, through the service
 * manager. The values go into a static, collator-sorted event list shared by every instance, and
 * build then runs a closure on the Swing event thread and waits for it. Once armed, the editor
 * listens for object-change events and adds the society of a changed bean when it is not yet
 * listed. checkValidity fills an empty selection with the default society from the meeting
 * settings.
 */
package axs.gui.bean.editors.text;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.MeetingSettings;
import axs.gui.util.PlantSettings;
import axs.gui.util.SwingWorker;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ParticipantBean;
import axs.xatlas.Participant;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.dto.ParticipantDTO;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.matchers.TextMatcherEditor;
import ca.odell.glazedlists.swing.AutoCompleteSupport;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.text.Collator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/***
 * Defines a list of personal societies of participants
 */

public class ParticipantSocietyComboEditor extends ComboEditor implements ObjectChangeListener
{
    
    /**
     * Static, so one list serves all instances; build reloads it only when it is null or empty.
     */
    public static EventList<String>  names;
    AutoCompleteSupport<String> autocomplete;
    /**
     * Row offset of the next page to request; it grows by limit after each non-empty page.
     */
    int offset=0;
    /**
     * Page size; build overwrites it with the configured query page size before paging.
     */
    int limit=500;

    public ParticipantSocietyComboEditor()
    {
    }


    @Override
    public void build() {
        super.build();

        PlantSettings settings=new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
        limit=settings.getQueryPageSize();
        if (names==null || names.size()==0) {
            // SortedList keeps entries in locale collation order, whatever order the pages deliver
            // them in.
            names = new SortedList<String>(new BasicEventList<String>(),Collator.getInstance());
            Criteria critParticipants = Query.criteriaFor(Participant.class);
            ProjectionList projections = Projections.projectionList();
            // Projecting only the distinct society column makes each returned DTO carry a single
            // column, read below as cols[0].
            projections.add( Projections.distinct(Projections.property("society")) );
            critParticipants.setProjection(projections);
            critParticipants.addOrder(Query.asc("society"));
            
            // load the distinct societies page by page until an empty page is returned
            do{
                // Example: with a page size of 500 the offsets requested are 0, 500, 1000 and so
                // on, until a query returns no rows.
                critParticipants.setPageOffset(offset);
                critParticipants.setPageSize(limit);
                List<ParticipantDTO> result = null;
                try {
                    result = ServiceManager.instance().query(critParticipants);
                    if (result.size()==0)
                       break;
                    for (ParticipantDTO participant : result) {
                        Object[] cols=participant.getColumns();
                        // The contains check drops a value already present, so a society met on
                        // two pages is listed once.
                        if(!names.contains((String)cols[0])) names.add((String) cols[0]);
                    }
                } catch (Exception e) {
                    // A failed query logs its message and ends paging, keeping whatever pages were
                    // already loaded.
                    GuiLogger.error(ParticipantSocietyComboEditor.class,e.getMessage());
                    break;
                }      
                offset+=limit;
            }
            while(true);                   
            
        }

        
        try {
            // invokeAndWait blocks until the closure has run on the event thread; an interrupt or
            // an exception thrown inside it is swallowed and build returns normally.
            SwingUtilities.invokeAndWait(new ParticipantSocietyComboEditorClosure(this));
        } catch (InterruptedException | InvocationTargetException ex) {
            
        }
    }



    @Override
    public JComponent getComponentEditor() {
        return this.combo;
    }


    @Override
    public void setValue(Object value) {
        combo.setSelectedItem(value);
    }


    @Override
    public final void arm() {
        // Registering only when not yet armed keeps the listener from being added twice; destroy
        // mirrors this by unregistering only while armed.
        if (!isArmed())
            register(this);
        super.arm();
    }


    @Override
    public void destroy() {
        if (isArmed())
            unregister(this);
        super.destroy();
    }

    @Override
    protected Object[] getComboValues() {
        return new Object[] {};
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }

    @Override
    public void objectChanged(ObjectChangeEvent evt) {
        // Only events with bean type 133 and event type 0 or 1 are handled; the bean id is then
        // read back under the same type code.
        if(evt.getBeanType()==133 && (evt.getEventType()==0 || evt.getEventType()==1)){
            int id=evt.getBeanId();
            try {
                ParticipantBean bean = (ParticipantBean) ServiceManager.instance().readBean(id, (short) 133);
                if(names!=null){
                    // A society already listed is skipped; a remote failure while reading the bean
                    // leaves the list unchanged.
                    if(!names.contains(bean.getSociety())) names.add(bean.getSociety());
                } else{
                    // When the shared list was never built, a closure is queued on the event
                    // thread instead.
                    SwingUtilities.invokeLater(new ParticipantSocietyComboEditorClosure2(this));
                }

            } catch (RemoteException ex) {
                
            }
        }

    }

    @Override
    public boolean checkValidity() throws FormException {
        String selected=(String) combo.getSelectedItem();
            if(selected==null || selected.length()==0){
            String defaultSociety="";

            MeetingSettings settings = new MeetingSettings();
            try {
                // loadSettings fills the passed object and its result is cast back; any failure
                // leaves the selection unchanged.
                settings = (MeetingSettings) ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME,settings);

                defaultSociety=settings.getDefaultSociety();
                setValue(defaultSociety);
            } catch (Exception ex) {
            }

        }

        // Validation never fails here; the method only supplies a default for an empty choice.
        return true;

    }

    class PopulateComboBox extends SwingWorker {

        public PopulateComboBox() {
            
        }

        @Override
        public Object construct() {
            if(names!=null){
                // Autocomplete offers the shared list's entries. Case correction swaps typed text
                // to the entry's case. Starts-with filtering with normalized matching narrows the
                // popup, and non-strict mode still accepts text not in the list.
                autocomplete = AutoCompleteSupport.install(combo, names);
                autocomplete.setCorrectsCase(true);
                autocomplete.setFilterMode(TextMatcherEditor.STARTS_WITH);
                autocomplete.setStrict(false);
                autocomplete.setTextMatchingStrategy(TextMatcherEditor.NORMALIZED_STRATEGY);
            }
            return names;
        }

        @Override
        public void finished() {
            Object obj=getValue();
        }
    }
    

}

/*
 * Builds the composite editor for RequestMatchedTransSettings out of one checkbox bound to
 * "enabled" and a row of combo editors for the other properties. The checkbox is created first and
 * handed to every combo editor's constructor, so each combo can follow its state. The inner combo
 * editor offers two fixed items, yes (1) and no (0), with captions read from resources. While
 * armed, it listens for "value" changes on the checkbox. It stays enabled only while that checkbox
 * is selected.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.BooleanComboEditor;
import axs.gui.bean.editors.combo.TerminalEscortManagementComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.RequestMatchedTransSettings;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

/**
 * Editor per la registrazione delle informazioni sul 'Richiedi la concordanza
 * della stessa segreteria' <br>
 * 
 * la classe &egrave; {@link RequestMatchedTransSettings}
 */
public class RequestMatchedTransSettingsEditor extends DefaultCompositeEditor {

    /**
     * Ids stored in the IdItems of ITEMS, distinct from their captions.
     */
    private static final int CONSIDER  = 1;
    private static final int NOT_CONSIDER = 0;
    
    /**
     * Built once during static initialisation, so the captions are looked up from ResourceManager
     * at class load, with the yes item listed first.
     */
    private static final IdItem[] ITEMS = { 
        getIdItem(CONSIDER, "Terminal.allowSpecialUser.yes"),
        getIdItem(NOT_CONSIDER, "Terminal.allowSpecialUser.no"), };

    public RequestMatchedTransSettingsEditor() {
        super();

        setCompositeType(RequestMatchedTransSettings.class);

        setToggled();
    }

    @Override
    protected void addEditors() {
        //prima: primo cbox, altri: saranno dipendenti.
        
        CheckBoxEditor cbox = new CheckBoxEditor();
        // The checkbox must exist before the dependent editors below, because each of them keeps
        // this instance.
        add(cbox, "Terminal.requestMatchedTrans", "enabled");

        add(new TerminalEscortManagementComboEditor(cbox), "Terminal.escortManagement", "escortManagement");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithInternalUser", "internalUser");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithExternalUser", "externalUser");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithVisitor", "visitor");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithParticipant", "participant");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithVehicle", "vehicle");

        add(new MatchedTransSettingsComboEditor(cbox), "Terminal.requiredMatchingWithTrailer", "trailer");
        
       add(new MyIdItemComboEditor(cbox), "Terminal.allowSpecialUser","allowSpecialUser") ;

    }


    /**
     * Pairs an id with the localised caption for the given resource key.
     */
    private static IdItem getIdItem(int id, String key) {
        String caption = ResourceManager.getString(key);
        return new IdItem(id, caption);
    }

    // combobox abilitato in diretta dipendenza
    // della scelta effettuata sul checkbox principale
    private class MyIdItemComboEditor extends BooleanComboEditor {

        private final CheckBoxEditor selectedEditor;

        public MyIdItemComboEditor(CheckBoxEditor selectedEditor) {
            super();
            this.selectedEditor = Preconditions.checkNotNull(selectedEditor);
        }

        /**
         * A single listener instance, so the one removed in destroy is the same object that arm
         * added.
         */
        private final PropertyChangeListener selectedListener = new RequestMatchedTransSettingsEditorMyIdItemComboEditorClosure(this);
      

        @Override
        protected Object[] getComboValues() {
          return ITEMS;
        }

        @Override
        public void arm() {
            // The isArmed guard keeps repeated arm calls from registering the listener more than
            // once.
            if (!isArmed()) {
                selectedEditor.addPropertyChangeListener(selectedListener, "value") ;
            }
            super.arm();
        }

        @Override
        public void destroy() {
            // Removes the listener only if arm added it, mirroring the guard in arm.
            if (isArmed()) {
                selectedEditor.removePropertyChangeListener(selectedListener, "value") ;
            }
            super.destroy();
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Both conditions must hold, so setEnabled(true) still leaves the combo disabled while
            // the checkbox is unchecked.
            super.setEnabled(enabled && selectedEditor.isSelected()) ;
        }

        @Override
        protected int getPreferredWidth() {
            return 250 ;
        }

    }
}

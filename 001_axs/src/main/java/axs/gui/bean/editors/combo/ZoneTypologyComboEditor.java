/*
 * Edits the zone typology, with four fixed ids 0 to 3, and drives sibling editors from the
 * selection. build attaches an action listener to the combo, destroy detaches it, and static
 * forwarding methods expose the private setValue(String, int) and setEnabled(String, boolean) to
 * that listener. Once the bean is no longer new, the editor is made read-only and is disabled
 * after pushing a value to a sibling.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.BeanUtils;

import java.awt.event.ActionListener;

/**
 * Editor della tipologia di zona (IdItemComboEditor).
 */

public class ZoneTypologyComboEditor extends IdItemComboEditor {
	
    /**
     * Held so destroy can remove the same instance that build registered.
     */
    private ActionListener listener;
	
    /**
     * Costruisce l'editor aggiungendo il listener al combo.
     */
    @Override
    public void build() {
        super.build();
        // Created after super.build so that getCombo returns the built combo.
        listener = new ZoneTypologyComboEditorClosure(this);
        getCombo().addActionListener(listener);
	}
	
    @Override
    protected Object[] getComboValues() {
        return new IdItem[] { new IdItem(0, ResourceManager.getString("Zone.typology.apb")),
                              new IdItem(1, ResourceManager.getString("Zone.typology.gate")),
                              new IdItem(2, ResourceManager.getString("Zone.typology.input")),
                              new IdItem(3, ResourceManager.getString("Zone.typology.sec")),
                            };
    }

    @Override
    public void destroy() {
        // Must run before super.destroy, while combo is still reachable.
        combo.removeActionListener(listener);
        super.destroy();
    }
    
	/**
	 * Writes an int into the named sibling editor and marks that property changed only when the
	 * value differs, e.g. old 1 and new 1 leaves the flag alone.
	 */
	private void setValue(String propertyName, int value) {
	    final PropertyEditor ed = getEditor(propertyName);
            if (ed != null) {
                final Object vold = ed.getValue();
                final Integer pdesc = new Integer(value);
                // The internal-change flag is raised only for the duration of the set and cleared
                // immediately afterwards.
                ed.setInternalChange(true);
                ed.setValue(pdesc);
                ed.setInternalChange(false);
                if (!vold.equals(pdesc)) {
                        ed.setPropertyChanged(true);
                }
            }
            // Runs even when the sibling is missing; for an existing bean the typology combo
            // becomes disabled.
            if (!BeanUtils.isNew(getBean())) {
            	setEnabled(false);
            }
      }

    ////////////////////////////////////////////////////
    //
    // PropertyEditor
    //
    ////////////////////////////////////////////////////
      /**
       * Imposta la disponibilit√† dell'editor.
       * @param readOnly <b>true</b> se readOnly.  
       */
      @Override
      public void setReadOnly(boolean readOnly) {
    	  // For any bean that is not new, the requested flag is overridden, so typology stays
    	  // editable only while creating.
    	  if (!BeanUtils.isNew(getBean())) {
    		  readOnly = true;
     	  }
    	  super.setReadOnly(readOnly);
      } 

    /**
     * Static bridge that forwards to the instance's setEnabled(String, boolean).
     */
    static void access$000(ZoneTypologyComboEditor editor, String propertyName, boolean enabled) {
        editor.setEnabled(propertyName, enabled);
    }

    /**
     * Static bridge to the private setValue(String, int), reachable from outside the instance's
     * own methods.
     */
    static void access$100(ZoneTypologyComboEditor editor, String propertyName, int value) {
        editor.setValue(propertyName, value);
    }

    static void access$200(ZoneTypologyComboEditor editor, String propertyName, boolean enabled) {
        editor.setEnabled(propertyName, enabled);
    }

    static void access$300(ZoneTypologyComboEditor editor, String propertyName, boolean enabled) {
        editor.setEnabled(propertyName, enabled);
    }

    static void access$400(ZoneTypologyComboEditor editor, String propertyName, boolean enabled) {
        editor.setEnabled(propertyName, enabled);
    }

    static void access$500(ZoneTypologyComboEditor editor, String propertyName, boolean enabled) {
        editor.setEnabled(propertyName, enabled);
    }

}

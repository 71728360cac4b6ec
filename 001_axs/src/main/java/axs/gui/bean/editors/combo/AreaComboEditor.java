/*
 * Area combo whose choices depend on the sibling "site" editor. It listens to the site combo, and
 * siteChanged reloads the model with the areas of the selected site, then restores the previous
 * selection. Without a site editor the collection is null. If the site editor is missing at build
 * time, enabling the editor later tries the hookup again.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.Filter;

import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

public class AreaComboEditor extends WithDescriptionOrderBeanComboEditor {	
	private ComboEditor siteEditor;
	private ActionListener listener;
	private boolean enabling = false; // per evitare loop enable-disable
	
	public void build() {
		super.build();
		buildSiteEditor();
	}	
	
	private void buildSiteEditor() {
		siteEditor = (ComboEditor) getEditor("site");
		if (siteEditor != null) {
			listener = new AreaComboEditorClosure(this);
			siteEditor.getCombo().addActionListener(listener);
		}
		// This runs even when no site editor was found, which fills the combo from a null
		// collection.
		siteChanged();	
	}
	
	public void setEnabled(boolean enabled) {
		if (enabling)
			return;
		enabling = true;
		super.setEnabled(enabled);
		// The rebuild is attempted only when enabling with no site editor yet; the enabling flag
		// makes any nested call during this work return at once.
		if (enabled && siteEditor == null)
			buildSiteEditor();
		enabling = false;
	}
	
	protected short getComboBeanType() {
		return 23;
	}
		
	protected Collection getCollection() throws RemoteException {
		if (siteEditor == null)
			return null;
		// Any failure, such as a null or non-Integer site value, is logged and yields null instead
		// of being thrown.
		try {			
			Integer siteId = (Integer) siteEditor.getValue();
			Filter filter = new Filter();
			filter.setSite(siteId.intValue());
        	return ServiceManager.instance().readDescriptor(getComboBeanType(), filter);
		} catch (Exception e) {
			GuiLogger.error(PropertyEditor.class, e.getMessage(), e);
			return null;
		}
	}
	
	protected Object[] getDescriptors() throws RemoteException {		
		return isDescriptionOrdered() ? GuiUtils.toArrayAnyWithDesc(getCollection()) : GuiUtils.toArrayWithAny(getCollection());
	}
	
	private void siteChanged() {
		Object old = getValue();
		// The old value is read before the model is replaced, so the selection can be restored
		// against the new area list.
		combo.setModel(new DefaultComboBoxModel(getComboValues()));
		// Only the restore of the old selection runs with the internal-change flag set; the flag
		// is cleared straight afterwards.
		setInternalChange(true);
		setValue(old);
		setInternalChange(false);
	}
		
	protected int getPreferredWidth() {
		return 300;
	}

	/**
	 * Static entry point that lets code outside this class trigger siteChanged on the given
	 * editor.
	 */
	static void access$000(AreaComboEditor editor) {
		editor.siteChanged();
	}
	
}

package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Combo editor per la selezione dei punti di riunione.
 * Il contenuto della combo pu&ograve; cambiare tramite cambio della selezione del sito.
 * L'editor si registra ai cambiamenti del sito, e se questi avvengono, ricarica i dati
 * in base al nuovo sito selezionato.
 */
public class AssemblyPointComboEditor extends WithDescriptionOrderBeanComboEditor {
	private int currentSite = 0;	
	
	private final PropertyChangeListener siteListener = new AssemblyPointComboEditorClosure(this);
	
	public void build() {
		super.build();
		PropertyEditor site = getEditor("site");			
		if (site != null) {
			site.addPropertyChangeListener(siteListener, "value");
			Integer val = (Integer) site.getValue();
			if (val == null)
				return; // costruzione differita
			siteChanged(val.intValue());
		}
	}
	
	/**
	 * Evento di cambiamento del sito relativo al bean
	 * @param siteId id del nuovo sito
	 */
	private void siteChanged(int siteId) {
		if (currentSite == siteId || siteId == 0)
			return;
		currentSite = siteId;
		refreshComboValues();
	}
	
	public void destroy() {
		PropertyEditor site = getEditor("site");		
		if (site != null) {
			site.removePropertyChangeListener(siteListener, "value");
		}
		super.destroy();
	}
	
	protected short getComboBeanType() {
		return 218;
	}	
	
	protected Object[] getDescriptors() throws RemoteException {
		return isDescriptionOrdered() ? GuiUtils.toArrayAnyWithDesc(getCollection()) : GuiUtils.toArrayWithAny(getCollection());
	}
	
	protected Collection getCollection() throws RemoteException {
		Collection<Descriptor> assemblyPoints = super.getCollection();
		Collection<Descriptor> assemblyPoints2 = new ArrayList<Descriptor>(assemblyPoints.size());
		for (Descriptor s : assemblyPoints) {
			if (s.getSite() == currentSite)
				assemblyPoints2.add(s);
		}
		return assemblyPoints2;
	}
	
	@Override
	public void setValue(Object obj) {
		siteChanged(getBean() != null ? getBean().getSite() : 0);
		super.setValue(obj);	
	}
	
	protected int getPreferredWidth() {
		return 300;
	}

	static void access$000(AssemblyPointComboEditor editor, int siteId) {
		editor.siteChanged(siteId);
	}
		
}

/*
 * Lists company descriptors in a small search panel, fetching them from the service layer whenever
 * the list is built. Both refresh and sizeElement go through getListData, which requests every
 * company only when the user holds the matching right, then sorts by description or by natural
 * order according to the panel settings.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.wsm.data.query.CompanyFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

public class CompanyListTinyPanel extends DescriptorListTinyPanel {

	private static final long serialVersionUID = -5923673952277506499L;
	
	public CompanyListTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.company");
	}

	@Override
	protected short getBeanType () {
		return 11;
	}

	@Override
	public void refresh () {
		// Clearing first, with any exception ignored, leaves a failed read as an empty list rather
		// than stale entries.
		clear();
		
		try {
			addAll(getListData());
		} catch (Exception ex) {}
	}

	@Override
	public void selectAll() {
		super.selectAll();
	}

	@Override
	public int sizeElement() {
		// Each call does a fresh remote read instead of counting shown entries, and a null result
		// counts as zero.
		Collection data = getListData();
		return data == null ? 0 : data.size();
	}
	
	@Override
	public Collection getListData () {
		try {
			Collection descriptors = new ArrayList();
			CompanyFilter filter = new CompanyFilter();
			filter.setAllCompanies(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllCompanies"));
			descriptors.addAll(ServiceManager.instance().readDescriptor(getBeanType(), filter));

			// Index 0 enables descriptions and index 1 orders by them, and sorting by description
			// needs both to be true.
			boolean[] descrEnableAndOrder = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType());
			boolean enabled = descrEnableAndOrder[0];
			boolean orderByDescr = descrEnableAndOrder[1];

			/* Ordena per text.description */
			if ( enabled && orderByDescr )
				Collections.sort((ArrayList)descriptors, new CompanyListTinyPanelClosure(this));

			else
				Collections.sort((ArrayList)descriptors);

			return descriptors;
		} catch ( RemoteException ex ) {
			GuiLogger.printEx(ex);
			return null;
		}
	}

	@Override
	public ListCellRenderer getListCellRenderer () {
		return new DescriptorListCellRendererWithDescription();
	}
}

/*
 * Authorizations editor restricted to the single site chosen in the site combo editor.
 * buildSiteEditor finds that editor, registers a listener on its combo and applies the current
 * site; refreshLists retries this while the site editor is missing. Choosing a site rebuilds the
 * full list from that site's authorizations and clears the selection. For a nonzero site, getValue
 * returns only that site's authorizations, and checkValidity requires at least one of them when
 * the list is in use.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.descriptor.Descriptor;

import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Set;

public class CardAuthorizationsEditor extends AuthorizationsEditor {
	
	private ComboEditor siteEditor;
	private ActionListener listener;
	
	public void build() {
		super.build();
		buildSiteEditor();
	}
	
	private void buildSiteEditor() {
		siteEditor = (ComboEditor)getEditor("site");
		if (siteEditor!=null) {
			listener = new CardAuthorizationsEditorClosure(this);
			siteEditor.getCombo().addActionListener(listener);
		}
		// Applied even when no site editor exists, in which case site 0 is used.
		siteSelected(getSelectedSite());
	}
	
	protected void refreshLists() {
		if (siteEditor==null) {
			buildSiteEditor();
		}
		super.refreshLists();		
	}
	
	public boolean checkValidity() throws FormException {
		Boolean useList = (Boolean)getEditor("useCardAuthorizations").getValue();
		int site = getSelectedSite();
		if (useList) {
			if (site!=0) {
				if (!selAuthList.isSiteEnabled(site) || selAuthList.getAuthorization(site).size()==0) {
					throw new FormException("FormException.invalidAuthorizationSelection");
				}
			}
		}
		return true;
	}


	private void siteSelected(int site) {
		// getSelectedSite returns 0 when no site is chosen. The double list is then disabled, and
		// only authorizations whose site is 0 are loaded.
		doubleList.setEnabled(site!=0);
		fullAuthList.removeAll();
		selAuthList.removeAll();
		for (Enumeration e = authorizationsMap.elements();e.hasMoreElements();) {
			Descriptor auth = (Descriptor)e.nextElement();
			if (auth.getSite() == site) {
				fullAuthList.addAuthorization(auth.getSite(), auth.getId());
			}
		}
		super.refreshLists();		
	}
	
	protected int getSelectedSite() {
		if (siteEditor!=null) {
			Object site = siteEditor.getValue();
			if (site!=null) {
				return ((Integer)site).intValue();
			}
		}
		return 0;
	}
	
	public void destroy() {
		if (listener!=null && siteEditor!=null && siteEditor.getCombo()!=null)
			siteEditor.getCombo().removeActionListener(listener);
		super.destroy();
	}
	
	
	public Object getValue() {
		AuthorizationsList list = (AuthorizationsList)super.getValue();
		// Example: with site 3 selected, a list holding sites 3 and 5 is reduced to site 3 alone,
		// or to an empty list if site 3 is not enabled. Site 0 returns the list unchanged.
		int site = getSelectedSite();
		if (site!=0) {
			AuthorizationsList selAuths = new AuthorizationsList();
			if (list.isSiteEnabled(site)) {				
				selAuths.enableSite(site);
				Set siteAuths = list.getAuthorization(site);
				if (siteAuths!=null) selAuths.addAuthorization(site,siteAuths);
			}
			list = selAuths;
		}
		return list;
	}

	/**
	 * Lets the combo listener trigger siteSelected, which is private.
	 */
	static void access$000(CardAuthorizationsEditor editor, int site) {
		editor.siteSelected(site);
	}

}

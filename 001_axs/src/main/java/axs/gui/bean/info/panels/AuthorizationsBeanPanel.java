/*
 * Builds the property descriptors of the authorizations panel. addProperties always adds the
 * authorizations property, using a single-site combo editor when GuiUtils.isMiniXAtlas() is true
 * and the multi-entry editor otherwise. The operative location is added only when ServiceManager
 * reports it as visible. The five alternative-authorization properties are added only when the
 * user holds the view right. The view and modify right names are built from getPanelName(), so
 * renaming the panel also changes which rights are checked.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.AlternativeAuthCheckBoxEditor;
import axs.gui.bean.editors.combo.OperativeLocationComboEditor;
import axs.gui.bean.editors.text.AlternativeEndValidityDatePickerEditor;
import axs.gui.bean.editors.text.AlternativeStartValidityDatePickerEditor;
import axs.gui.bean.editors.varied.UserAuthorizationsEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class AuthorizationsBeanPanel extends PanelBeanInfo implements ProfileConstants {
	public AuthorizationsBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}
	protected void addProperties() throws IntrospectionException {
		
		// One descriptor variable is reused, and each descriptor is fully configured before it is
		// passed to addProperty.
		AxsPropertyDescriptor pd;
		// Autorizzazioni dell'utente
		pd = createPropertyDescriptor("authorizations");
		pd.setDisplayName("User.authorizations");
		if(GuiUtils.isMiniXAtlas()) {
			pd.setPropertyEditorClass(axs.gui.bean.editors.combo.UserAuthorizationSingleSiteComboEditor.class);
		}else {
			pd.setPropertyEditorClass(UserAuthorizationsEditor.class);
		}
		addProperty(pd);
		//Posizione operativa
		if (ServiceManager.instance().isOperativeLocationVisible()) {
			pd = createPropertyDescriptor("operativeLocationId");
			pd.setPropertyEditorClass(OperativeLocationComboEditor.class);
			pd.setDisplayName("SystemUser.operativeLocation");
			addProperty(pd);
		}
		
		// Pannello alternative authorizations visibile solo se autorizzati
		if (hasRight(getAltAuthViewRight())) {
			// Autorizzazioni solo in visualizzazione se non si possiedono i diritti di modifica 
			boolean readOnly = !hasRight(getAltAuthModifyRight());
	
			// Flag attivazione autorizzazioni alternative
			pd = createPropertyDescriptor("alternativesEnabled");
			pd.setDisplayName("User.alternativesEnabled");
			pd.setPropertyEditorClass(AlternativeAuthCheckBoxEditor.class);
			// The same readOnly flag applies to all five alternative properties, so a user with
			// the view right but not the modify right sees every one of them locked.
			pd.setReadOnly(readOnly);
			addProperty(pd);
			
			// Flag unione politiche
			pd = createPropertyDescriptor("alternativesPolicyUnion");
			pd.setDisplayName("User.alternativesPolicyUnion");
			pd.setPropertyEditorClass(AlternativeAuthCheckBoxEditor.class);
			pd.setReadOnly(readOnly);
			addProperty(pd);
			
			// Data inizio validità autorizzazioni alternative
			pd = createPropertyDescriptor("alternativesStart");
			pd.setDisplayName("User.alternativesStart");
			pd.setPropertyEditorClass(AlternativeStartValidityDatePickerEditor.class);
			pd.setReadOnly(readOnly);
			addProperty(pd);
			
			// Data fine validità autorizzazioni alternative
			pd = createPropertyDescriptor("alternativesEnd");
			pd.setDisplayName("User.alternativesEnd");
			pd.setPropertyEditorClass(AlternativeEndValidityDatePickerEditor.class);
			pd.setReadOnly(readOnly);
			addProperty(pd);
			
			// Autorizzazioni alternative
			pd = createPropertyDescriptor("alternatives");
			// The alternative list reuses the editor of the main authorizations list, but without
			// the isMiniXAtlas switch applied above.
			pd.setDisplayName("User.alternativesAuthorizations");
			pd.setPropertyEditorClass(UserAuthorizationsEditor.class);
			pd.setReadOnly(readOnly);
			addProperty(pd);
		}	
	}
	
	@Override
	public String getPanelName() {
		return "authorizationsPanel";
	}
	
	private String getAltAuthViewRight() {
		// With getPanelName() returning "authorizationsPanel", this yields
		// "panel.authorizationsPanel.alternativeAuthEditors.view".
		return "panel." + getPanelName() + "." + "alternativeAuthEditors" + "." + "view";
	}
	
	private String getAltAuthModifyRight() {
		// Same construction as the view right, giving
		// "panel.authorizationsPanel.alternativeAuthEditors.modify", which decides the readOnly
		// flag in addProperties.
		return "panel." + getPanelName() + "." + "alternativeAuthEditors" + "." + "modify";
	}
	
}

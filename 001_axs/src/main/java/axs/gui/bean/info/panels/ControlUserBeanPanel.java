/*
 * Builds the user control tab. addAdditionalProperties always adds a status feature, then command
 * features gated by panel rights or by ServiceManager rights on numeric type codes, and calls
 * super last. addProperties chooses properties by bean type code: operator and notes only for 28
 * and 29; photo, signature and unwelcome label for every type except 30. Rights come both from
 * hasRight on panel.controlsUserPanel names and from VisibilityUtils.hasViewRight on type codes.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsFeatureDescriptor;
import axs.gui.bean.editors.text.TextAreaEditorForUserNotes;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class ControlUserBeanPanel extends PanelBeanInfo implements ProfileConstants {

	protected void addAdditionalProperties() {
		AxsFeatureDescriptor fd;
		//status
		fd = createFeatureDescriptor("status");
		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.StatusUserEditor.class);
		fd.setDisplayName("status");
		addAdditionalProperty(fd);
		
		//Visualizzo i tab con le ultime transazioni se autorizzato
		if( VisibilityUtils.hasViewRight((short) 49)) {
    		fd = createFeatureDescriptor("recentTransactions");
    		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.LastTransactionsEditor.class);
    		fd.setDisplayName("recentTransactions");
    		addAdditionalProperty(fd);
    	}
		//Comando per reset APB
		if (hasRight("panel.controlsUserPanel.commands.commandResetUser") && 
				ServiceManager.instance().hasRight((short) 8, 
						"panel.controlsPanel.commands" + "." + "command" + "." + "resetApbUser")) {
			fd = createFeatureDescriptor("commandResetUser");
    		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CommandResetUserEditor.class);
    		fd.setDisplayName("commandResetUser");
    		addAdditionalProperty(fd);
		}
		//Comando per reset Zona
		if (hasRight("panel.controlsUserPanel.commands.commandZoneUser")) {
			fd = createFeatureDescriptor("commandZoneUser");
    		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CommandZoneUserEditor.class);
    		fd.setDisplayName("commandZoneUser");
    		addAdditionalProperty(fd);
		}	
		
		//Comando per accesso manuale
		if (hasRight("panel.controlsUserPanel.commands.commandTransactionUser.view")) {
			fd = createFeatureDescriptor("commandTransactionUser");
    		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CommandTransactionUserEditor.class);
    		fd.setDisplayName("commandTransactionUser");
    		addAdditionalProperty(fd);
		}
		
		//Comando per forzatura selezione utente
		if (hasRight("panel.controlsUserPanel.commands.commandSelectionUser.commandForceUserSelection")) {
			fd = createFeatureDescriptor("commandSelectionUser");
    		fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CommandForceSelectionEditor.class);
    		fd.setDisplayName("commandSelectionUser");
    		addAdditionalProperty(fd);
		}
		// Gestione utenti sgraditi
    	if (! GuiUtils.isEniInOut()) {
	    	if ( ServiceManager.instance().hasRight((short) 108, "add.UnwelcomeAddToBlacklistRight") ||
	    	ServiceManager.instance().hasRight((short) 108, "add.UnwelcomeAddToGraylistRight") ||
	    	ServiceManager.instance().hasRight((short) 108, "modify.UnwelcomeRemoveToBlacklistRight") ||
	    	ServiceManager.instance().hasRight((short) 108, "modify.UnwelcomeRemoveToGraylistRight")	
	    	) { 
				fd = createFeatureDescriptor("commandUnwelcomeUser");
				fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CommandSetUnwelcomeUserEditor.class);
				fd.setDisplayName("commandUnwelcomeUser");
				addAdditionalProperty(fd);
			}
    	}
		
		// Called last, so the parent's additional features are added after the user-specific ones.
		super.addAdditionalProperties();
	}
	
	
	
	
	public ControlUserBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}
	
	protected void addProperties( ) throws IntrospectionException{
		// For example, bean type 28 with view right 18 gets the operator property, while type 30
		// fails every condition in this method and gets no properties at all.
		if ( (getBeanType() == 28 || getBeanType() == 29)
				&& VisibilityUtils.hasViewRight((short) 18) ) {
			// An IntrospectionException from the operator property is swallowed so the remaining
			// properties are still added. The addProperty calls below are not guarded this way, so
			// a failure there ends the method.
			try {
				addProperty("operatorId", "User.operator",
						axs.gui.bean.editors.varied.OperatorUserEditor.class, 8);
			} catch (IntrospectionException e) {
				// eccezione ignorata per non interrompere l'aggiunta delle altre proprietà
			}
		}
		
		if ( VisibilityUtils.hasViewRight((short) 48)
				&& (getBeanType() != 30) ) 
		{
				addProperty("imageId", "User.PhotoEditor",
						axs.gui.bean.editors.varied.PhotoEditor.class,
						10 );	
				// The signature is added only together with the photo, under the same condition:
				// view right 48 and a type other than 30.
				addProperty("signatureId", "User.signature",
						axs.gui.bean.editors.varied.UserSignatureEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
		}
		if (getBeanType() != 30) {
			addProperty("unWelcome", "User.unwelcome",
					axs.gui.bean.editors.label.UnWelcomeLabelEditor.class, READ_ONLY | NOT_REQUIRED | NOT_SHAREABLE);
		}
		
		if (getBeanType() == 28 || getBeanType() == 29) {
			addProperty("notes", "User.notes", TextAreaEditorForUserNotes.class, NOT_REQUIRED);
		}
	}
	

	public String getPanelName(){
		return "controlsUserPanel";
	};
}

/*
 * Builds the card control tab. addProperties adds a read-only, non-shareable card status label
 * bound to userKey when the status view right is held. addAdditionalProperties adds up to three
 * command features, each gated by its own right. The class extends PanelBeanInfo directly, so none
 * of the BasicControlBeanPanel status, event or note properties appear here.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsFeatureDescriptor;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.label.CardStatusLabelEditor;
import axs.gui.bean.editors.varied.CommandDestroyedOrLostCardEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class CardControlBeanPanel extends PanelBeanInfo implements ProfileConstants {

	public CardControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	
	protected void addProperties( ) throws IntrospectionException{
		
		AxsPropertyDescriptor pd;
		
		if (hasRight("panel.controlsPanel.status.view")) {
			pd = createPropertyDescriptor("userKey");
			pd.setPropertyEditorClass( CardStatusLabelEditor.class );
			pd.setDisplayName("Card.status");
			pd.setReadOnly(true);
			pd.setShareable(false);
			addProperty(pd);
			
		}
		
	}
	
	
	protected void addAdditionalProperties() {
		AxsFeatureDescriptor fd;
		// All three rights are read up front. Each gate below uses its own flag, so any subset of
		// the three features can appear, including none.
		boolean hasCommandViewRight = hasRight("panel.controlsPanel.commands.view") ;
		boolean hasPathControlViewRight = hasRight("panel.controlsPanel.commandPathControlOperation.view") ;
		boolean hasCommandDestroyOrlostCardViewRight = hasRight("panel.controlsPanel.commandDestroyedOrLostCard.view");
		
		if (hasCommandViewRight) {
			fd = createFeatureDescriptor("commands");
			fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CardCommandsEditor.class);
			fd.setDisplayName("commands");
			addAdditionalProperty(fd);
		}
	
		
		// The path-control feature needs both the panel right and the view right on type code 219;
		// either one alone hides it.
		if ( hasPathControlViewRight && VisibilityUtils.hasViewRight((short) 219) ){
			fd = createFeatureDescriptor("pathControlState");
			fd.setPropertyEditorClass(axs.gui.bean.editors.varied.CardPathControlEditor.class);
			fd.setDisplayName("Card.pathControlState");
			addAdditionalProperty(fd);
		}
		
		// The destroyed-or-lost card command depends only on its own right, not on the general
		// commands right checked above.
		if(hasCommandDestroyOrlostCardViewRight) {
			 fd = createFeatureDescriptor("commandDestroyedOrLostCard");
			 fd.setPropertyEditorClass(CommandDestroyedOrLostCardEditor.class);
       	     fd.setDisplayName("command.card.commandDestroyedOrLostCard.label");
       	     addAdditionalProperty(fd);
		 }
	}
	
	public String getPanelName(){
		return "controlsPanel";
	};
}

/*
 * Common control-tab panel for devices. The final addProperties adds the inherited status, events
 * and commands, then creation and last-update times (read-only, each gated by its right), then the
 * addPropertiesBeforeDeviceNotes hook, and finally a device notes text area.
 * addAdditionalProperties adds an xRay feature only for bean type 3; subclasses that override it
 * call super to keep it.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.label.DateLabelEditor;
import axs.gui.bean.editors.text.TextAreaEditorForDeviceNotes;
import axs.gui.bean.editors.varied.XRayEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * Classe genitrice per gli eventuali pannelli specializzati della tab Controls.
 * 
 */
public class ControlBeanPanel extends BasicControlBeanPanel implements ProfileConstants {
	public ControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}
	
	protected final void addProperties() throws IntrospectionException {
		super.addProperties();
		AxsPropertyDescriptor pd;
		
		if (hasRight("panel.controlsPanel.creationTime.view")) {
			pd = createPropertyDescriptor("creationTime");
			pd.setPropertyEditorClass(DateLabelEditor.class);
			pd.setDisplayName("creationTime");
			pd.setControllable(true);
			pd.setReadOnly(true);
			addProperty(pd);
		}
		if (hasRight("panel.controlsPanel.lastUpdateTime.view")) {
			pd = createPropertyDescriptor("lastUpdateTime");
			pd.setPropertyEditorClass(DateLabelEditor.class);
			pd.setDisplayName("lastUpdateTime");
			pd.setControllable(true);
			pd.setReadOnly(true);
			addProperty(pd);
		}
		
		addPropertiesBeforeDeviceNotes();
		
			// Device notes are built directly against the extended bean class for this bean type
			// instead of through createPropertyDescriptor. They are added without any rights
			// check, so they appear for every user.
			Class c = BeanMetaData.extBeanClass( getBeanType() );
			pd = new AxsPropertyDescriptor("deviceNotes", c, getBeanType() );
			pd.setPropertyEditorClass( TextAreaEditorForDeviceNotes.class );
			pd.setDisplayName("deviceNotes");
			pd.setRequired( false ); 
			addProperty(pd);
	}
	
	@Override
	protected void addAdditionalProperties() {
		if (getBeanType() == 3) {
			addFeature("xRay", "FM.xRay", XRayEditor.class);
		}
	}

	/**
	 * Because addProperties is final, this empty hook is the only place where subclasses can
	 * insert properties, and they land between the timestamps and the device notes.
	 */
	protected void addPropertiesBeforeDeviceNotes() throws IntrospectionException {
		// da customizzare nelle sottoclassi. Aggiunge i property descriptor PRIMA delle device notes
	}
}

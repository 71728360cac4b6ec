/*
 * Edits a DeviceLinkSettings value: a combo bound to its connection property picks a card, either
 * an RS485 pane with one serial-address field or a TCP pane with an IP address and, for most bean
 * types, a port. setValue hides the whole editor when the bean's typology has the NO_ADDRESS
 * capability. The TCP pane is kept in a field so the two force methods can overwrite its port once
 * addPanes has run. A listener on the combo's value is attached while armed and removed on
 * destroy.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.spinner.QuasarSerialAddressEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.PortNumberTextEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.EnumComboRenderer;
import axs.util.DeviceLinkSettings;
import axs.util.DeviceLinkSettings.Connection;
import axs.util.RS485LinkSettings;
import axs.util.TcpLinkSettings;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

import java.beans.PropertyChangeListener;

public class QuasarDeviceLinkEditor extends ComboCardPaneEditor
{
	private TcpLinkEditor tcpLinkEditor;

	public QuasarDeviceLinkEditor() {
		setCompositeType(DeviceLinkSettings.class);
		setComboLabel("FD.linkSettings.type");
		setComboProperty("connection");
		setComboRenderer(
				EnumComboRenderer.create(Connection.class, "FD.linkSettings.type"));
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);

		if(getBean() != null)
		{
    		// The bean is cast to ExtFieldDeviceBean, so this editor expects to be bound to
    		// field-device beans.
    		if(Capability.is(((ExtFieldDeviceBean) getBean()).getTypology(),Capability.NO_ADDRESS))
    		{
    			setVisible(false);
    		}
    		onChange();
		}
	}

	private void onChange() {
	}

	private final PropertyChangeListener onChange = new ComboListener(this);

	@Override
	protected void armExtra() {
		super.armExtra();
		// The same listener and property name are passed to removeComboPropertyChangeListener in
		// destroyExtra, so the pair must stay in step.
		addComboPropertyChangeListener(onChange, "value");
	}
	@Override
	protected void destroyExtra() {
		removeComboPropertyChangeListener(onChange, "value");
		super.destroyExtra();
	}
	
	
    @Override
	protected void addPanes() {
    	// Kept in a field, unlike the RS485 pane, because forcePortNumberImpinj and
    	// forcePortNumberDefault reach into it after construction.
    	tcpLinkEditor    = new TcpLinkEditor();
        add(Connection.RS485, new QuasarRS485LinkEditor());
        add(Connection.TCP, tcpLinkEditor);
    }
    
    public void forcePortNumberImpinj() {
		GuiLogger.debug(PropertyEditor.class, "forcePortNumberImpinj");
			    	
    	// Both references stay null until addPanes has run, so calling this earlier is a silent
    	// no-op.
    	if(tcpLinkEditor!=null && tcpLinkEditor.portNumberTextEditor!=null)
    	{
    		tcpLinkEditor.portNumberTextEditor.setValue((short) 9875);
    	}

	}
    
    public void forcePortNumberDefault () {
		GuiLogger.debug(PropertyEditor.class, "forcePortNumberDefault");
    	
    	if(tcpLinkEditor!=null && tcpLinkEditor.portNumberTextEditor!=null)
    	{
    		tcpLinkEditor.portNumberTextEditor.setValue(4001);
    	}
	}

    /**
     * Static entry point that lets classes in this package run the private onChange of a given
     * editor.
     */
    static void access$100(QuasarDeviceLinkEditor editor) {
        editor.onChange();
    }

    
    private static class TcpLinkEditor extends DefaultCompositeEditor
    {
    	private PortNumberTextEditor portNumberTextEditor;
    	
		public TcpLinkEditor() {
			setCompositeType(TcpLinkSettings.class);
		}

		@Override
		protected void addEditors() {
			// Created before the bean-type check, so the field is non-null even when the port row
			// is not added, and the force methods can still set its value.
			portNumberTextEditor = new PortNumberTextEditor(4001);
			
			add(new NetAddressTextEditor(), "FD.linkSettings.ipAddress", "ip");
			
			// For bean types 186, 240 and 252 no port row is shown.
			if(getBeanType()!=186
					&&getBeanType()!=240
					&&getBeanType()!=252){
				add(portNumberTextEditor, "FD.linkSettings.tcpPort", "pt");
			}
		}
		
		
    }

	private static class QuasarRS485LinkEditor extends DefaultCompositeEditor {
		public QuasarRS485LinkEditor() {
			setCompositeType(RS485LinkSettings.class);
		}

		@Override
		protected void addEditors() {
			add(new QuasarSerialAddressEditor(), "FD.serialAddress", "address");
		}
	}
}

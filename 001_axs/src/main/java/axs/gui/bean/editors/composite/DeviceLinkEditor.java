/*
 * Edits a device link setting: a combo bound to the "connection" property picks the link kind, and
 * a card pane shows an RS485 or a TCP sub-editor for it. setValue first adjusts the incoming value
 * by the device type of the ExtFieldDeviceBean, then passes it on, then updates visibility. The
 * combo listener is added in armExtra and removed in destroyExtra, and re-runs onChange on every
 * combo change to show or hide the "sendConfiguration" editor. addPanes adds each pane only when
 * the bean's typology allows it, and the two force methods write a port into the TCP pane's port
 * editor.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.SendConfigurationCheckBoxEditor;
import axs.gui.bean.editors.checkbox.SppOverOsdpEditor;
import axs.gui.bean.editors.checkbox.SslEditor;
import axs.gui.bean.editors.spinner.BoundSerialSpinnerEditor;
import axs.gui.bean.editors.spinner.FdLn01ASerialAddressEditor;
import axs.gui.bean.editors.spinner.FdLn01BSerialAddressEditor;
import axs.gui.bean.editors.spinner.FdLn01CSerialAddressEditor;
import axs.gui.bean.editors.spinner.FdLn01DSerialAddressEditor;
import axs.gui.bean.editors.spinner.FdLn01ESerialAddressEditor;
import axs.gui.bean.editors.spinner.FdLn01FSerialAddressEditor;
import axs.gui.bean.editors.spinner.IsoPointSerialAddressEditor;
import axs.gui.bean.editors.spinner.SerialAddressEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.PortNumberTextEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.renderer.EnumComboRenderer;
import axs.util.DeviceLinkSettings;
import axs.util.RS485LinkSettings;
import axs.util.TcpLinkSettings;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Editor del tipo {@link DeviceLinkSettings}
 */
public class DeviceLinkEditor extends ComboCardPaneEditor {

	/**
	 * Set in addPanes even when no bean is present, so the force methods can reach its port
	 * editor; it stays null until addPanes has run.
	 */
	private TcpLinkEditor tcpLinkEditor;
	/**
	 * A single listener instance is kept so that destroyExtra removes the same object that
	 * armExtra added.
	 */
	private final PropertyChangeListener onChange = new ComboListener();

	/**
	 * Binds the combo to the "connection" property and renders its enum values through
	 * EnumComboRenderer, using the same resource key as the combo label.
	 */
	public DeviceLinkEditor() {
		setCompositeType(DeviceLinkSettings.class);
		setComboLabel("FD.linkSettings.type");
		setComboProperty("connection");
		setComboRenderer(EnumComboRenderer.create(DeviceLinkSettings.Connection.class, "FD.linkSettings.type"));
	}

	/**
	 * The order of steps matters here. The value is replaced before super.setValue so the combo
	 * and cards show the substituted settings. The NO_ADDRESS check runs afterwards, so it can
	 * hide the editor even after the type 176 branch made it visible. Example: type 176 with a
	 * TcpLinkSettings value becomes an RS485LinkSettings with address 0.
	 */
	@Override
	public void setValue(Object value) {
		if (getBean() != null) {
			// Assumes getBean() is an ExtFieldDeviceBean; the device type is read from the bean it
			// wraps.
			short type = ((ExtFieldDeviceBean) getBean()).getBean().getType();

			if (type == 176) {
				// Only TCP values are swapped for this type; an RS485 value passes through
				// unchanged.
				if (value instanceof TcpLinkSettings) {
					value = new RS485LinkSettings();
					((RS485LinkSettings)value).setAddress((byte) 0);
				}
                setVisible(true);
			}

			if (type == 162 || type == 163) {
				// pannello semplificato
				value = new TcpLinkSettings();
				((TcpLinkSettings) value).setIp("0.0.0.0");
				((TcpLinkSettings) value).setPt(4001);
				setVisible(false);
			}
		}

		super.setValue(value);

		// typology
		if (getBean() != null) {
			// lettori con indirizzo nullo
			if (Capability.is(((ExtFieldDeviceBean) getBean()).getTypology(), Capability.NO_ADDRESS)) {
				setVisible(false);
			}
			// Recomputes sendConfiguration visibility for the value that was just set; this only
			// happens when a bean exists.
			onChange();
		}
	}

	/**
	 * Shows "sendConfiguration" when the connection is TCP or when
	 * SendConfigurationCheckBoxEditor.isShow() is true, and hides it otherwise. A value that is
	 * not a DeviceLinkSettings leaves visibility unchanged.
	 */
	private void onChange() {
		Object value = getValue();
		if (DeviceLinkSettings.class.isAssignableFrom(value.getClass())) {
			// send-conf visibile solo se CONNESSIONE TCP
			setVisible("sendConfiguration", ((DeviceLinkSettings) value).getConnection().isTcp() ||
					                        SendConfigurationCheckBoxEditor.isShow());
		}
	}

	@Override
	protected void armExtra() {
		super.armExtra();

		// Listening to the combo's "value" means that switching between RS485 and TCP updates
		// sendConfiguration visibility at once, not only on the next setValue.
		addComboPropertyChangeListener(onChange, "value");
	}

	@Override
	protected void destroyExtra() {

		// Removed before super.destroyExtra, the reverse of armExtra, which calls super first and
		// then adds the listener.
		removeComboPropertyChangeListener(onChange, "value");

		super.destroyExtra();
	}
	
	@Override
	protected void addPanes() {
		// Created before the bean check, so the force methods have a target even when no pane gets
		// added.
		tcpLinkEditor = new TcpLinkEditor();

		ExtFieldDeviceBean bean = (ExtFieldDeviceBean) getBean();
		if (bean == null) {
			return;
		}

		byte typology = bean.getTypology();
		
		// non tutti hanno rs485
		if (Capability.isNot(typology, Capability.NO_RS485_LINK)) {
			add(DeviceLinkSettings.Connection.RS485, new RS485LinkEditor());
		}

		// non tutti hanno tcp
		if (Capability.isNot(typology, Capability.NO_TCP_LINK)) {
			add(DeviceLinkSettings.Connection.TCP, tcpLinkEditor);
		}
	}

	// ############################################
	// 								BUSINESS
	// ############################################

	/**
	 * Propone porta 9875 per multirdr_server.
	 */
	public void forcePortNumberImpinj() {
		GuiLogger.debug(PropertyEditor.class, "forcePortNumberImpinj");

		// Does nothing until addPanes and the TCP pane's addEditors have run. After that the port
		// editor exists even for types 186 and 240, where it is never added to the pane.
		if (tcpLinkEditor != null && tcpLinkEditor.portNumberTextEditor != null) {
			tcpLinkEditor.portNumberTextEditor.setValue((short) 9875);
		}
	}

	/**
	 * Propone la porta di default 4001.
	 */
	public void forcePortNumberDefault() {
		GuiLogger.debug(PropertyEditor.class, "forcePortNumberDefault");

		if (tcpLinkEditor != null && tcpLinkEditor.portNumberTextEditor != null) {
			tcpLinkEditor.portNumberTextEditor.setValue(4001);
		}
	}

	/**
	 * Aggiorna la visibilita' al cambio del tipo di connessione.
	 */
	private class ComboListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			onChange();
		}
	}

	// #################################################################
	// 													TCP LINK SETTINGS
	// #################################################################

	private static class TcpLinkEditor extends DefaultCompositeEditor {
		/**
		 * Kept in a field so the outer editor's force methods can set the port directly; its
		 * default is 4001.
		 */
		private PortNumberTextEditor portNumberTextEditor;

		public TcpLinkEditor() {
			setCompositeType(TcpLinkSettings.class);
		}

		@Override
		protected void addEditors() {
			// Built before the type check, so the field is non-null even when the port row is left
			// out.
			portNumberTextEditor = new PortNumberTextEditor(4001);

			add(new NetAddressTextEditor(), "FD.linkSettings.ipAddress", "ip");

			// For bean types 186 and 240 only the IP row (and possibly SSL) is shown; there is no
			// port row.
			if (getBeanType() != 186 && getBeanType() != 240) {
				add(portNumberTextEditor, "FD.linkSettings.tcpPort", "pt");
			}

			/**
			 * Abilitato solo per DEBUG
			 */
			ExtFieldDeviceBean bean = (ExtFieldDeviceBean) getBean();
			// The SSL option needs both GUI debug mode and the SSL capability; without a bean it
			// is never added.
			if (bean != null) {
				byte typology = bean.getTypology();
				if (GuiProperties.isDebug() && Capability.is(typology, Capability.SSL)) {
					add(new SslEditor(), "FD.ssl", "ssl");
				}
			}
		}
	}

	// #################################################################
	// 													RS485 LINK SETTINGS
	// #################################################################

	private static class RS485LinkEditor extends DefaultCompositeEditor {
		public RS485LinkEditor() {
			setCompositeType(RS485LinkSettings.class);
		}

		@Override
		protected void addEditors() {
			/**
			 * Per i master mostro il nuovo editor, del master corretto
			 */
			switch (getBeanType()) {
				// Chooses the address editor by bean type. Several types get a dedicated
				// first-serial-address editor, others get BoundSerialSpinnerEditor with no
				// argument or with 14, 32 or 31, type 176 gets IsoPointSerialAddressEditor, and
				// any other type gets SerialAddressEditor. Every branch binds to the same
				// "address" property.
				case 83:
					add(new FdLn01ASerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;

				case 84:
				case 153:
				case 179:
				case 201:
				case 203:
				case 204:
					add(new BoundSerialSpinnerEditor(), "FD.serialAddress", "address");
					break;

				case 87:
					add(new FdLn01BSerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;

				case 89:
					add(new FdLn01CSerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;

				case 90:
					add(new FdLn01DSerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;
				case 91:
					add(new FdLn01ESerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;
				case 110:
					add(new FdLn01FSerialAddressEditor(), "FD.firstSerialAddress", "address");
					break;

				case 174:
				case 175:
					add(new BoundSerialSpinnerEditor(14), "FD.serialAddress", "address");
					break;

				case 176:
					add(new IsoPointSerialAddressEditor(), "FD.serialAddress", "address");
					break;

				case 205:
				case 206:
					add(new BoundSerialSpinnerEditor(32), "FD.serialAddress",
							"address");
					break;

				case 213:
					add(new BoundSerialSpinnerEditor(31), "FD.serialAddress",
							"address");
					break;

				default:
					add(new SerialAddressEditor(), "FD.serialAddress", "address");
			}

			ExtFieldDeviceBean bean = (ExtFieldDeviceBean) getBean();
			// The OSDP option follows the address row, and only when a bean exists whose typology
			// has SPP_OVER_OSDP.
			if (bean != null && Capability.is(bean.getTypology(), Capability.SPP_OVER_OSDP)) {
				add(new SppOverOsdpEditor(), "FD.osdp", "osdp");
			}
		}
	}
}

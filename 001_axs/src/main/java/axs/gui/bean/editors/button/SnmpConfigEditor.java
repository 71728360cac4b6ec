/*
 * Builds the SNMP settings form as nested composite editors: the top level binds activation flags
 * and port numbers, then adds a target section and a receiver-auth section whose cards switch on
 * the bean's snmpVersion (1, 2 or 3). Versions 1 and 2 use a community name, while version 3 adds
 * a security name, authentication and privacy protocol combos and their passwords. In each v3 pane
 * the privacy combo and both password editors keep a reference to the combo that gates them, and
 * the pane listens to both combos so that choosing id 0 ("no") locks the dependent fields.
 */
package axs.gui.bean.editors.button;

import axs.fmc.FieldManagerUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.composite.ComboCardPaneEditor;
import axs.gui.bean.editors.composite.CompositeEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.GenericNumberTextEditorWithHelp;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.PasswordTextEditor;
import axs.gui.bean.editors.text.ShortTextFieldEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IndexedIdItemComboRenderer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.UnknownHostException;

public class SnmpConfigEditor extends DefaultCompositeEditor {

	/**
	 * Each add call pairs an editor with a resource key for its label and the bean property it
	 * edits, e.g. "active".
	 */
	@Override
	protected void addEditors() {

		add(new CheckBoxEditor(), "Snmp.active", "active");
		add(new CheckBoxEditor(), "Snmp.navigation.active", "navigationActive");
		// a local field manager gets the navigation port editor with help text
		boolean isLocal = false;
		// If the local check throws UnknownHostException, the error is logged and isLocal stays
		// false, so the plain port editor without help text is used.
		try {
			isLocal = FieldManagerUtils.isLocalFm(getBean());
		} catch (UnknownHostException e) {
			GuiLogger.error(FieldManagerUtils.class, "error to find if this is a local fm");
			GuiLogger.printEx(e);
		}
		if (isLocal) {
			add(new GenericNumberTextEditorWithHelp("Snmp.port.help") , "Snmp.navigation.port", "navigationPort");
		}
		else {
			add(new GenericNumberTextEditor() , "Snmp.navigation.port", "navigationPort");			
		}
		add(new GenericNumberTextEditor(), "Snmp.trap.send.port", "trapSendPort");
		add(new GenericNumberTextEditor(), "Snmp.notification.send.port", "notificationSendPort");
		add(new GenericNumberTextEditor(), "Snmp.trap.receive.port", "trapReceivePort");
		add(new GenericNumberTextEditor(), "Snmp.notification.receive.port", "notificationReceivePort");

		// The target and receiverAuth entries are card panes that pick their field set from the
		// bean's snmpVersion.
		add(new SnmpTargetConfigEditor(), "Snmp.target", "target");
		add(new SnmpAuthConfigEditor(), "Snmp.receiverAuth", "receiverAuth");
	}

	// version tag combo editor
	public class SnmpVersionComboEditor extends IdItemComboEditor {
		/**
		 * Ids equal the SNMP version numbers, the same ids used as card keys by the card panes
		 * below.
		 */
		private Object[] values = new Object[] {
				new IdItem(1, ResourceManager.getString("Snmp.version1")),
				new IdItem(2, ResourceManager.getString("Snmp.version2")),
				new IdItem(3, ResourceManager.getString("Snmp.version3")) };

		@Override
		protected Object[] getComboValues() {
			return values;
		}

		@Override
		protected int getPreferredWidth() {
			return 160;
		}
	}

	// nameEditor editor
	public class SmnpNameEditor extends ShortTextFieldEditor {

		/**
		 * Caps names at 32 characters; this editor is used for both community names and security
		 * names.
		 */
		@Override
		protected int getTextLimit() {
			return 32;
		}

		@Override
		protected int getPreferredWidth() {
			return 160;
		}

	}

	// password editor
	public class SmnpPassEditor extends PasswordTextEditor {

		/**
		 * the minimum password length
		 */
		private final int MIN_PASS_LENGTH = 8;

		/**
		 * The combo gating this password: while its selected id is 0 the password stays read-only.
		 * For the auth password this is the auth combo, for the privacy password the privacy
		 * combo.
		 */
		IdItemComboEditor protocolComboEditor;

		public SmnpPassEditor(IdItemComboEditor protocolComboEditor) {
			super();
			this.protocolComboEditor = protocolComboEditor;
		}

		/**
		 * Caps password input at 32 characters.
		 */
		protected int getTextLimit() {
			return 32;
		}

		@Override
		protected int getPreferredWidth() {
			return 160;
		}

		/**
		 * On every set, read-only is recomputed from the gating combo through the parent setter,
		 * so a non-zero combo re-enables the field; e.g. auth combo id 2 (SHA) gives
		 * setReadOnly(false), id 0 gives true.
		 */
		@Override
		public void onSet() {
			super.setReadOnly(((Integer) protocolComboEditor.getValue()).intValue() == 0);
		}

		@Override
		protected int getMinimumPasswordLength() {
			return MIN_PASS_LENGTH;
		}

		/**
		 * A read-only password, one whose protocol is off, passes without checks; only an editable
		 * one goes through the parent's validation.
		 */
		@Override
		public boolean checkValidity() throws FormException {

			if (!isReadOnly()) {
				return super.checkValidity();
			}
			return true;
		}

		/**
		 * never set at enabled, it is set in the combo listener
		 */
		@Override
		public void setReadOnly(boolean readOnly) {
			// Callers can only lock the field further: with the gating combo at id 0 any request
			// becomes read-only, otherwise the request is applied as given.
			if (((Integer) protocolComboEditor.getValue()).intValue() == 0)
				super.setReadOnly(true);
			else
				super.setReadOnly(readOnly);
		}

	}

	// auth editor
	public class SnmpAuthComboEditor extends IdItemComboEditor {
		/**
		 * Id 0 means no authentication; the password editors, the privacy combo and
		 * checkComponentEnable all test for exactly this id.
		 */
		private Object[] values = new Object[] {
				new IdItem(0, ResourceManager.getString("Snmp.auth.no")),
				new IdItem(1, ResourceManager.getString("Snmp.auth.md5")),
				new IdItem(2, ResourceManager.getString("Snmp.auth.sha")) };

		@Override
		protected Object[] getComboValues() {
			return values;
		}

		@Override
		protected int getPreferredWidth() {
			return 160;
		}
	}

	// priv editor
	public class SnmpPrivComboEditor extends IdItemComboEditor {
		/**
		 * The auth combo this privacy combo depends on: privacy stays locked while authentication
		 * is off.
		 */
		IdItemComboEditor protocolComboEditor;
		/**
		 * Id 0 means no privacy, which keeps the privacy password locked.
		 */
		private Object[] values = new Object[] {
				new IdItem(0, ResourceManager.getString("Snmp.priv.no")),
				new IdItem(1, ResourceManager.getString("Snmp.priv.des")),
				new IdItem(2, ResourceManager.getString("Snmp.priv.aes128")),
				new IdItem(3, ResourceManager.getString("Snmp.priv.aes192")),
				new IdItem(4, ResourceManager.getString("Snmp.priv.aes256")) };

		public SnmpPrivComboEditor(IdItemComboEditor protocolComboEditor) {
			super();
			this.protocolComboEditor = protocolComboEditor;
		}

		@Override
		protected Object[] getComboValues() {
			return values;
		}

		@Override
		protected int getPreferredWidth() {
			return 160;
		}

		@Override
		public void onSet() {
			// Same rule as the password editor: editable exactly when the auth combo's id is
			// non-zero.
			super.setReadOnly(((Integer) protocolComboEditor.getValue()).intValue() == 0);
		}

		@Override
		public void setReadOnly(boolean readOnly) {
			if (((Integer) protocolComboEditor.getValue()).intValue() == 0)
				super.setReadOnly(true);
			else
				super.setReadOnly(readOnly);
		}
	}
	
	// community auth, used for versions 1 and 2
	public class SnmpV2AuthEditor extends DefaultCompositeEditor {

		@Override
		protected void addEditors() {
			// Versions 1 and 2 both use this pane, so either one binds only communityName.
			add(new SmnpNameEditor(), "Snmp.commmunityName", "communityName");
		}

	}
	
	// snmp version 3 auth
	public class SnmpV3AuthEditor extends DefaultCompositeEditor implements PropertyChangeListener {

		/**
		 * Row handles kept so checkComponentEnable can read the combo values and lock or unlock
		 * whole rows.
		 */
		CompositeEditor.ExtComponent  authEditor;
		CompositeEditor.ExtComponent authPassEditor;
		CompositeEditor.ExtComponent  privEditor;
		CompositeEditor.ExtComponent privPassEditor;
		
		@Override
		protected void addEditors() {
			add(new SmnpNameEditor(), "Snmp.securityName", "securityName");
			SnmpAuthComboEditor authComboEditor = new SnmpAuthComboEditor();
			// Listening to the auth combo lets a change of protocol re-evaluate which rows are
			// editable.
			authComboEditor.addPropertyChangeListener(this);
			authEditor = add(authComboEditor, "Snmp.auth.protocol" ,"authProtocol");
			authPassEditor = add(new SmnpPassEditor(authComboEditor), "Snmp.auth.pass", "authPass");
			// The chain of gating is auth combo, then privacy combo, then privacy password: each
			// is handed the combo above it.
			SnmpPrivComboEditor privComboEditor = new SnmpPrivComboEditor(authComboEditor);
			privComboEditor.addPropertyChangeListener(this);
			privEditor = add(privComboEditor, "Snmp.priv.protocol", "privProtocol");
			privPassEditor = add(new SmnpPassEditor(privComboEditor), "Snmp.priv.pass", "privPass");
		}

		/**
		 * Acts only on "value" changes from either combo and only while the source reports
		 * isArmed, so other property events are ignored.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			if (
				(event.getSource() instanceof SnmpAuthComboEditor || 
				event.getSource() instanceof SnmpPrivComboEditor) &&
				((PropertyEditor)event.getSource()).isArmed() && 
				event.getPropertyName().equals("value")) {
				checkComponentEnable();
			}
		}
		
		/**
		 * Worked cases: auth 0 locks auth password, privacy combo and privacy password; auth 1
		 * with privacy 0 unlocks the first two but keeps the privacy password locked; auth 1 with
		 * privacy 2 unlocks all three.
		 */
		public void checkComponentEnable() {
			
			// check if auth is activated for enabling/disabling 
			boolean hasAuth = ((Integer)authEditor.editor.getValue()).intValue() != 0;
			authPassEditor.setReadOnly(!hasAuth);
			privEditor.setReadOnly(!hasAuth);
			privPassEditor.setReadOnly(!hasAuth);
			if (hasAuth) {
				// check if priv is activated check enable/disable
				boolean hasPriv = ((Integer)privEditor.editor.getValue()).intValue() != 0;
				privPassEditor.setReadOnly(!hasPriv);
			}
		}
	}
	
	/**
	 * Receiver-auth card pane: versions 1 and 2 show a community-name pane, version 3 the v3 auth
	 * pane.
	 */
	public class SnmpAuthConfigEditor extends ComboCardPaneEditor {

		public SnmpAuthConfigEditor() {
			super();
			final IdItem[] items= { 
				new IdItem(1, ResourceManager.getString("Snmp.version1")),
				new IdItem(2, ResourceManager.getString("Snmp.version2")),
				new IdItem(3, ResourceManager.getString("Snmp.version3"))
		};
		
			// The combo is labelled with Snmp.version and bound to the snmpVersion property; the
			// renderer shows the labels of items 1 to 3.
			this.setComboLabel("Snmp.version");
			this.setComboRenderer(new IndexedIdItemComboRenderer(items));
			this.setComboProperty("snmpVersion");
			this.setWriteComboProperty();
		}

		@Override
		protected void addPanes() {
			// Card keys must match the item ids 1 to 3 so each selected version finds its pane.
			add(Integer.valueOf(1), new SnmpV2AuthEditor());
			add(Integer.valueOf(2), new SnmpV2AuthEditor());
			add(Integer.valueOf(3), new SnmpV3AuthEditor());
		}
	}
	
	
	// snmp targets version 1
	public class SnmpTargetV1ConfigEditor extends DefaultCompositeEditor {

		@Override
		protected void addEditors() {
			// Version 1 targets need only address, port and community name.
			add(new NetAddressTextEditor(), "Snmp.target.address", "targetIp");
			add(new GenericNumberTextEditor(), "Snmp.target.port", "targetPort");
			add(new SmnpNameEditor(), "Snmp.commmunityName", "communityName");
		}
	} 
	
	// snmp targets version 2
	public class SnmpTargetV2ConfigEditor extends DefaultCompositeEditor {

		@Override
		protected void addEditors() {
			// Version 2 targets add waiting for an answer, timeout and retries to the version 1
			// fields.
			add(new NetAddressTextEditor(), "Snmp.target.address", "targetIp");
			add(new GenericNumberTextEditor(), "Snmp.target.port", "targetPort");
			add(new SmnpNameEditor(), "Snmp.commmunityName", "communityName");
			add(new CheckBoxEditor(), "Snmp.waitforAnswer", "waitForAnswer");
			add(new GenericNumberTextEditor(), "Snmp.target.timeout", "timeout");
			add(new GenericNumberTextEditor(), "Snmp.target.retries", "retries");
		}

	}
	
	// snmp targets version 3
	public class SnmpTargetV3ConfigEditor extends DefaultCompositeEditor  implements PropertyChangeListener {

		CompositeEditor.ExtComponent  authEditor;
		CompositeEditor.ExtComponent authPassEditor;
		CompositeEditor.ExtComponent  privEditor;
		CompositeEditor.ExtComponent privPassEditor;

		@Override
		protected void addEditors() {
			// Same connection fields as version 2 without the community name, followed by the v3
			// security fields wired as in SnmpV3AuthEditor.
			add(new NetAddressTextEditor(), "Snmp.target.address", "targetIp");
			add(new GenericNumberTextEditor(), "Snmp.target.port", "targetPort");
			add(new CheckBoxEditor(), "Snmp.waitforAnswer", "waitForAnswer");
			add(new GenericNumberTextEditor(), "Snmp.target.timeout", "timeout");
			add(new GenericNumberTextEditor(), "Snmp.target.retries", "retries");

			// v3 fields
			add(new SmnpNameEditor(), "Snmp.securityName", "securityName");
			SnmpAuthComboEditor authComboEditor = new SnmpAuthComboEditor();
			authComboEditor.addPropertyChangeListener(this);
			authEditor = add(authComboEditor, "Snmp.auth.protocol" ,"authProtocol");
			authPassEditor = add(new SmnpPassEditor(authComboEditor), "Snmp.auth.pass", "authPass");
			SnmpPrivComboEditor privComboEditor = new SnmpPrivComboEditor(authComboEditor);
			privComboEditor.addPropertyChangeListener(this);
			privEditor = add(privComboEditor, "Snmp.priv.protocol", "privProtocol");
			privPassEditor = add(new SmnpPassEditor(privComboEditor), "Snmp.priv.pass", "privPass");
		}

		/**
		 * Same filter as the receiver-side v3 pane: armed "value" changes from either combo only.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			if (
				(event.getSource() instanceof SnmpAuthComboEditor || 
				event.getSource() instanceof SnmpPrivComboEditor) &&
				((PropertyEditor)event.getSource()).isArmed() && 
				event.getPropertyName().equals("value")) {
				checkComponentEnable();
			}
		}
		
		/**
		 * Same locking rule as the receiver-side pane, applied to the target's own rows.
		 */
		public void checkComponentEnable() {
			
			// check if auth is activated for enabling/disabling 
			boolean hasAuth = ((Integer)authEditor.editor.getValue()).intValue() != 0;
			authPassEditor.setReadOnly(!hasAuth);
			privEditor.setReadOnly(!hasAuth);
			privPassEditor.setReadOnly(!hasAuth);
			if (hasAuth) {
				// check if priv is activated check enable/disable
				boolean hasPriv = ((Integer)privEditor.editor.getValue()).intValue() != 0;
				privPassEditor.setReadOnly(!hasPriv);
			}
		}
	}

	
	public class SnmpTargetConfigEditor extends ComboCardPaneEditor {

		/**
		 * Target card pane: each version shows a different field set, chosen by snmpVersion.
		 */
		public SnmpTargetConfigEditor() {
			super();
			final IdItem[] items= { 
				new IdItem(1, ResourceManager.getString("Snmp.version1")),
				new IdItem(2, ResourceManager.getString("Snmp.version2")),
				new IdItem(3, ResourceManager.getString("Snmp.version3"))
		};
		
			this.setComboLabel("Snmp.version");
			this.setComboRenderer(new IndexedIdItemComboRenderer(items));
			this.setComboProperty("snmpVersion");
			this.setWriteComboProperty();
		}

		@Override
		protected void addPanes() {
			add(Integer.valueOf(1), new SnmpTargetV1ConfigEditor());
			add(Integer.valueOf(2), new SnmpTargetV2ConfigEditor());
			add(Integer.valueOf(3), new SnmpTargetV3ConfigEditor());
		}
	}
}

/*
 * Panel for a legacy device's location name. It listens to its own text document and marks the
 * property editor as changed on user edits. Edits count only once both an editor and a bean are
 * set.
 */
package axs.gui.components.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtLegacyDeviceBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Panel with the name of the location of a legacy device; a change of the name
 * marks the property of the editor as changed.
 */
public class LocationBaseLegacyPanel extends JPanel implements DocumentListener {

	private static final long serialVersionUID = 1L;

	private PropertyEditor editor;

	private final JTextField locationName;

	private ExtLegacyDeviceBean bean;

	public LocationBaseLegacyPanel(PropertyEditor editor) {
		super(new GridBagLayout());
		this.editor = editor;
		locationName = new JTextField();
		locationName.setPreferredSize(new Dimension(300, 25));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		add(locationName, gbc);
		locationName.getDocument().addDocumentListener(this);
	}

	public void setTerminalLocationBean(ExtLegacyDeviceBean bean) {
		this.bean = bean;
	}

	public JTextField getLocationName() {
		return locationName;
	}

	public void setLocationName(String name) {
		// The listener is detached while the text is set by code, so loading a value does not mark
		// the property as changed.
		locationName.getDocument().removeDocumentListener(this);
		locationName.setText(name);
		locationName.getDocument().addDocumentListener(this);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling only makes the text read-only, so the text can still be selected and copied.
		locationName.setEditable(enabled);
	}

	/**
	 * Until setTerminalLocationBean supplies a bean, typing does not flag the editor.
	 */
	private void changed() {
		if (editor != null && bean != null) {
			editor.setPropertyChanged(true);
		}
	}

	public void insertUpdate(DocumentEvent e) {
		changed();
	}

	public void removeUpdate(DocumentEvent e) {
		changed();
	}

	public void changedUpdate(DocumentEvent e) {
		changed();
	}

	/**
	 * Detaching the listener and clearing the references stops later document events from reaching
	 * a discarded editor.
	 */
	public void destroy() {
		locationName.getDocument().removeDocumentListener(this);
		editor = null;
		bean = null;
	}
}

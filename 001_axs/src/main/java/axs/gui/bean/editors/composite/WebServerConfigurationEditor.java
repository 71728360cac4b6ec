/*
 * Edits a WebServerConfiguration through two check boxes, two numeric port fields and two
 * length-limited text fields, all laid out by createTogglePanel. arm registers the editor itself
 * as action listener on the check boxes and document listener on the fields; each event only marks
 * the property changed. destroy removes those listeners only when armed. setValue copies a bean
 * into the fields, getValue builds a new bean from them, and print renders the same six values as
 * labelled text.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.PanelToggleButtonEditor;
import axs.gui.components.varied.NumericTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.WebServerConfiguration;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

@SuppressWarnings("serial")
public class WebServerConfigurationEditor extends PanelToggleButtonEditor implements ActionListener, DocumentListener {

	/**
	 * Character limit applied through LimitedTextDocument to both manager URL fields.
	 */
	private static final int DEFAULT_TEXT_LIMIT = 255;
	
	private JCheckBox startEditor;
	private NumericTextField portEditor;
	private JCheckBox httpsEditor;
	private NumericTextField httpsPortEditor;
	private JTextField webSUMEditor;
	private JTextField webSUMDirEditor;
	
	public WebServerConfigurationEditor() {
		super();
	}

	public void createTogglePanel() {
		super.createTogglePanel();
		
		startEditor = new JCheckBox();
		add("FM.webserver.start", startEditor);
		
		// Both port fields come from createField, which fixes their preferred size at 60 by 25.
		portEditor = createField(5);
		add("FM.webserver.port", portEditor);
		
		httpsEditor = new JCheckBox();
		add("FM.webserver.https", httpsEditor);
		
		httpsPortEditor = createField(5);
		add("FM.webserver.https.port", httpsPortEditor);
		
		webSUMEditor = createTextField();
		add("FM.webserver.url.manger", webSUMEditor);
		
		webSUMDirEditor = createTextField();
		add("FM.webserver.url.manger.dir", webSUMDirEditor);
	}
	
	@Override
    public void destroy() {
		// Detaching mirrors arm and happens only when armed, so an editor that was never armed
		// skips straight to the base destroy.
		if (isArmed()) {
	        startEditor.removeActionListener(this);
	        portEditor.getDocument().removeDocumentListener(this);
	        
	        httpsEditor.removeActionListener(this);
	        httpsPortEditor.getDocument().removeDocumentListener(this);
	        
	        webSUMEditor.getDocument().removeDocumentListener(this);
	        webSUMDirEditor.getDocument().removeDocumentListener(this);
        }
		
        super.destroy();
    }
	
	@Override
	public void arm() {
		// The isArmed guard keeps each listener registered once across repeated arm calls, such as
		// each setReadOnly(false).
		if(!isArmed()) {
			startEditor.addActionListener(this);
			portEditor.getDocument().addDocumentListener(this);
			
			httpsEditor.addActionListener(this);
			httpsPortEditor.getDocument().addDocumentListener(this);
			
			webSUMEditor.getDocument().addDocumentListener(this);
			webSUMDirEditor.getDocument().addDocumentListener(this);
		}
		super.arm();
	}
	
	@Override
	public void setReadOnly(boolean readOnly) {
	    // Read-only only disables the fields; becoming writable also arms them, so edits start
	    // flagging changes.
	    setEnabled(!readOnly);
	    if(!readOnly)
	        arm();
        
        super.setReadOnly(readOnly);
    }

	@Override
	public void setEnabled(boolean enabled) {
		startEditor.setEnabled(enabled);
		portEditor.setEnabled(enabled);
		
		httpsEditor.setEnabled(enabled);
		httpsPortEditor.setEnabled(enabled);
		
		webSUMEditor.setEnabled(enabled);
		webSUMDirEditor.setEnabled(enabled);
	}
	
	/**
	 * Every listener callback only flags the property as changed; the actual values are read later
	 * through getValue.
	 */
	public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
			
    }

    public void changedUpdate(DocumentEvent e) {
		setPropertyChanged(true);
    }

	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
    }

	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
    }
	
	public void stateChanged(ChangeEvent e) {
		setPropertyChanged(true);
	}
	
	@Override
	public void setValue(Object value) {
		// A null value leaves the fields as they were.
		if (value == null) return;

		final WebServerConfiguration c = (WebServerConfiguration)value;
		
		startEditor.setSelected(c.isStart());
		portEditor.setText(Integer.toString(c.getPort()));
		httpsEditor.setSelected(c.isHttps());
		httpsPortEditor.setText(Integer.toString(c.getHttpsPort()));
		webSUMEditor.setText(c.getWebServerURLManagers());
		webSUMDirEditor.setText(c.getWebServerURLManagersDir());
	}

	@Override
	public Object getValue() {
		final WebServerConfiguration c = new WebServerConfiguration();
		c.setStart(startEditor.isSelected());
		// Port text is parsed with Integer.valueOf, so an empty or non-numeric port field makes
		// this throw NumberFormatException.
		c.setPort(Integer.valueOf(portEditor.getText()));
		c.setHttps(httpsEditor.isSelected());
		c.setHttpsPort(Integer.valueOf(httpsPortEditor.getText()));
		c.setWebServerURLManagers(webSUMEditor.getText());
		c.setWebServerURLManagersDir(webSUMDirEditor.getText());

		return c;
	}

	private NumericTextField createField(int characters) {
		final NumericTextField field = new NumericTextField(characters);

		field.setPreferredSize(new Dimension(60, 25));

		return field;
	}
	
	private JTextField createTextField() {
		JTextField field = new JTextField();
		field.setPreferredSize(new Dimension(400, 25));
		// The limited document replaces the default one here, before arm runs, because arm
		// attaches the listener to whatever document the field holds at that moment.
		field.setDocument(new LimitedTextDocument(DEFAULT_TEXT_LIMIT));
		field.addMouseListener(new CopyCutPasteMenu());
		
		return field;
	}
	
	public String print(ExtCoreBean bean, Object value) {
		// Values that are not a WebServerConfiguration fall back to the parent's printing.
		if(!(value instanceof WebServerConfiguration))
			return super.print(bean, value);
		
		final WebServerConfiguration c = (WebServerConfiguration) value;
		
		final StringBuffer buf = new StringBuffer();
		
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.start"), c.isStart());
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.port"), c.getPort());
		
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.https"), c.isHttps());
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.https.port"), c.getHttpsPort());
		
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.url.manger"), c.getWebServerURLManagers());
		PrintUtils.add(buf, ResourceManager.getString("FM.webserver.url.manger.dir"), c.getWebServerURLManagersDir());
		
		// The final character of the buffer is removed, and trim then strips surrounding
		// whitespace from the result.
		PrintUtils.removeLastChar(buf);

		return buf.toString().trim();
	}

	
}

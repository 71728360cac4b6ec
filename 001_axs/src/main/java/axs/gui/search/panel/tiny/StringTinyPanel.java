/*
 * Provides one search text field. The constructor attaches a right-click copy/cut/paste menu and a
 * LimitedTextDocument capped at 2000. It also adds a key listener, StringTinyPanelClosure, that is
 * given this panel, and lays the field out to stretch horizontally. Callers read the trimmed text
 * and can register an ActionListener, which JTextField fires on Enter. The static access$000
 * exposes the private field to code holding a panel.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.CopyCutTextFieldPasteMenu;
import axs.gui.util.LimitedTextDocument;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JTextField;

/**
 * Permite introducir un texto de búsqueda
 */
public class StringTinyPanel extends TinyPanel{
	private static final long serialVersionUID = -4725925658187112194L;
	
	private MouseListener textFieldMouseListener; // text field right click copy cut paste mouse listener
	
	private JTextField field;
	
	
	
	public StringTinyPanel(String title){
		super();
		this.setTitle(title);
		this.textFieldMouseListener = new CopyCutTextFieldPasteMenu();
				
		field = TinyPanelFactory.createSearchTextField();
		field.addMouseListener(this.textFieldMouseListener);
		// Setting the document replaces whatever document the factory installed on the field.
		field.setDocument(new LimitedTextDocument(2000));
		field.addKeyListener(new StringTinyPanelClosure(this));
				
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		this.add(field,getConstraints());		
	}

	protected int getTextLimit() { return 50; }

	public String getText()	{
		// Leading and trailing blanks are dropped, so a field holding only spaces yields "".
		return field.getText().trim();
	}

	@Override
	public void refresh() {}
	
	public void setDefaultActionListener(ActionListener listener){
		field.addActionListener(listener);
	}
	
	public void removeDefaultActionListener(ActionListener listener){
		field.removeActionListener(listener);
	}

	

	/**
	 * Returns the system clipboard text, or "" when the clipboard is empty, holds no plain-text
	 * flavor, or the transfer throws.
	 */
	public String getClipboardContents() {
	   String result = "";
	   Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	   Transferable contents = clipboard.getContents(null);
	   boolean hasTransferableText =
	     (contents != null) &&
	     contents.isDataFlavorSupported(DataFlavor.stringFlavor)
	   ;
	   if ( hasTransferableText ) {
	     try {
	       result = (String)contents.getTransferData(DataFlavor.stringFlavor);
	     }
	     catch (UnsupportedFlavorException ex){
	    	 result = "";
	     }
	     catch (IOException ex) {
	    	 result = "";
	     }
	   }
	   return result;
	}

	/**
	 * Static accessor that hands the private text field to code outside the instance.
	 */
	static JTextField access$000(StringTinyPanel panel) {
		return panel.field;
	}
}

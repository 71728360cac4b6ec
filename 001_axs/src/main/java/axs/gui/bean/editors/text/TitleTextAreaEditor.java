package axs.gui.bean.editors.text;

import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;

import java.awt.Color;
import java.awt.Font;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentListener;

/**
 * This editor holds a text area with multiple rows and columns restricting the number of characters inserted according to the values
 * given.
 */

public class TitleTextAreaEditor extends TextAreaEditor implements DocumentListener {

    private final int rows;
    private final int columns;
    private final int chars;
    
    /**
     * Create an editor with rows and columns given as parameters. The text is encoded as UTF-8. 
     * @param rows the number of rows.
     * @param columns the number of columns.
     */
    public TitleTextAreaEditor(int rows, int columns) {
    		this(rows,columns,"");
    }

    /**
     * Create an editor with rows and columns given as parameters. The text is encoded as UTF-8. 
     * @param rows the number of rows.
     * @param columns the number of columns.
     * @param toolTipKey not used.
     */
    public TitleTextAreaEditor(int rows, int columns, String toolTipKey) {
        this.rows = rows;
        this.columns = columns;
        this.chars = (rows*columns);
     
    }

    public void build()  {
        super.build();
        textArea = new JTextArea(getRows(), getColumns());
        textArea.setFont(getTextFont());
        textArea.setLineWrap(isWrapped());
        textArea.setWrapStyleWord(isWrapStyleWord());
        textArea.setBorder(BorderFactory.createLoweredBevelBorder());
        LimitedTextDocument document = new LimitedTextDocument(chars);
        textArea.setDocument(document);
        Color defaultColor = (Color)UIManager.get("TextArea.background");
        Color backColor = Color.WHITE;
        
        if (getProperty().isRequired()){
            backColor = GuiConstants.REQUIRED_FIELD_COLOR;
        }
        
        textArea.setBackground(backColor);
    }

    protected int getRows(){
        return rows;
    }
    
    protected int getColumns(){
        return columns;
    }
    
    protected Font getTextFont(){
        return textArea.getFont().deriveFont(12f);
    }
    
    
   public JComponent getComponentEditor()  {
        return textArea;
    }
   
   public Object getValue() {
        String code;
        try {
            code = URLEncoder.encode(textArea.getText(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            GuiLogger.error(getClass(), "getValue", ex);
            code = textArea.getText();
        }
        System.out.println(code);
        
        return code;
    }
   
   public void setValue(Object object){
       String text = (String)object;
       try {
           text = URLDecoder.decode(text, "UTF-8");
       } catch (UnsupportedEncodingException ex) {
           GuiLogger.error(getClass(), "setValue", ex);
       }
       textArea.setText(text);
    }
	 
	public boolean checkValidity() throws FormException {
		return (textArea.getText().length() >= chars) ? false : true;
	}
		
}

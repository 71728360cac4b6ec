/*
 * Length-limited document for cron fields that accepts digits and the symbols , - * ? / L #; any
 * other insert is refused as a whole and the toolkit beeps instead.
 */
package axs.gui.util.models;

import axs.gui.util.LimitedTextDocument;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class CronCharsLimitedDocument
    extends LimitedTextDocument {
    private static final long serialVersionUID = -1197504391190407884L;
    private int maxValue;

    public CronCharsLimitedDocument(int maxChars, int maxValue) {
        super(maxChars);
        this.maxValue = maxValue;
    }

    public void insertString(int offset, String str, AttributeSet as)throws BadLocationException {
        boolean ok = true;
        // A null string and a string of digits only both leave ok true and go straight to the
        // superclass.
        if (str != null) {
            char[] chars =str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (!Character.isDigit(chars[i])){
                    // only the first non-digit is checked against the cron special characters
                    ok = chars[i]==',' || chars[i]=='-' || chars[i]=='*' || chars[i]=='?' || chars[i]=='/'
                            || chars[i]=='L' || chars[i]=='#';
                    break;
                }
            }
        }
        if(ok){
            super.insertString(offset,str,as);
        }else{
            // A refusal drops the whole string, so pasting "1,x" inserts nothing, not even its
            // leading digit.
            Toolkit.getDefaultToolkit().beep();
        }
        
        return;
    }
}

/*
 * Length-limited document that accepts only letters, digits and whitespace, as judged by
 * Character, so letters from any script pass.
 */
package axs.gui.util.models;

import axs.gui.util.LimitedTextDocument;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class LetterOrDigitLimitedDocument
    extends LimitedTextDocument {
    private static final long serialVersionUID = -1197504391190407884L;
    public LetterOrDigitLimitedDocument(int maxChars) {
        super(maxChars);
    }

    public void insertString(int offset, String str, AttributeSet as)throws BadLocationException {
        boolean ok = true;
        if (str != null) {
            char[] chars =str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // One disallowed character refuses the whole insert: pasting "ab-c" inserts
                // nothing and beeps, while "ab c" passes.
                if (!Character.isLetterOrDigit(chars[i]) && !Character.isWhitespace(chars[i])){
                    ok=false;
                    break;
                }
            }
        }
        if(ok){
            super.insertString(offset,str,as);
        }else{
            Toolkit.getDefaultToolkit().beep();
        }
        
        return;
    }
}

package axs.gui.bean.editors.text;

/**
 * text editor used 
 * by the XioTerminal idle properties
 */
public class XioTerminalIdleEditor extends LimitedTextAreaEditor {

    public XioTerminalIdleEditor() {
        super(2, 16);
    }

    protected boolean isWrapped() {
        return true;
    }

    protected boolean isWrapStyleWord() {
        return false;
    }

    /** 
     * get property value 
     */
    public Object getValue() {
        try {
            return super.getValue();
        } catch (Throwable ex) {
            return "";
        }
    }
}

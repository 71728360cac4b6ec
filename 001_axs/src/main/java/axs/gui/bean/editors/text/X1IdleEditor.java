package axs.gui.bean.editors.text;

/**
 * text editor used 
 * by the X1 idle property
 */
public class X1IdleEditor extends LimitedTextAreaEditor {

    public X1IdleEditor() {
        super(2, 21);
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

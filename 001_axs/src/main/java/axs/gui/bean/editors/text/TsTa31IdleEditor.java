package axs.gui.bean.editors.text;

/**
 *  This class customizes the LimitedTextAreaEditor class to provide the idle screen code in case of TsTa31 terminal programming.
 */

public class TsTa31IdleEditor extends LimitedTextAreaEditor{

    public TsTa31IdleEditor(){
        super(5,36);
    }

    protected boolean isWrapped(){ return true; }
    protected boolean isWrapStyleWord(){ return false; }/// per evitare spazi inutili!
    
    
     public Object getValue() {
        Object val;
        try{
            val = super.getValue();
        }catch(Throwable th){
            val = "";
        }
        
        return val;
    }
    
}

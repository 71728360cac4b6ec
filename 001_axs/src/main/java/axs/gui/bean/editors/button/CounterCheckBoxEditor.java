/*
 * A checkbox editor that is visible only while the sibling `typology` editor holds 0.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class CounterCheckBoxEditor extends CheckBoxEditor implements ItemListener {
   
    protected JCheckBox check;
        
    public CounterCheckBoxEditor(){
         
    }
        
    @Override
    public void build(){
        super.build();

    }
        
    @Override
    public boolean isVisible() {
        // The sibling's value must be a `Byte`. A null value or another type throws. For example,
        // 0 makes the checkbox visible, while 1 or 2 hides it.
        byte counterTypology = (Byte) 
             getEditor("typology").getValue();
        // visible only for typology 0
        switch(counterTypology){
             case 0:
                return true; 
           default:
                return false;
            }                     

    }
}

/*
 * Search panel for bean type 137 built on FdsX1SearchPanel, with a component name of
 * "SearchPanel.fdX1".
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdX1SearchPanel  extends FdsX1SearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FdX1SearchPanel(){
        super((short) 137);
        setName("SearchPanel.fdX1");
    }
    
    /**
     * Hands any bean type to the superclass, but getSearchBeanType below still reports 137
     * whatever type is given here.
     */
    public FdX1SearchPanel(short beanType) {
    	super(beanType);
    	
    }
    
    /**
     * Only beanType reaches the superclass, as in the constructor above.
     */
    public FdX1SearchPanel(short beanType, boolean addTinyPanelToSearch) {
    	super(beanType);
    }


    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 137;};
}

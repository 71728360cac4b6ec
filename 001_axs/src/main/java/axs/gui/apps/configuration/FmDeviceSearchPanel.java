/*
 * Search panel for bean type 3 that takes all of its search behaviour from NetDeviceSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FmDeviceSearchPanel  extends NetDeviceSearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FmDeviceSearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 3);
        setName("SearchPanel.fmDevice");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 3;};
}

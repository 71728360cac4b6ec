/*
 * Search panel for bean type 1 that takes all of its search behaviour from GatesSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class GateSearchPanel  extends GatesSearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public GateSearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 1);
        setName("SearchPanel.gate");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 1;};
}

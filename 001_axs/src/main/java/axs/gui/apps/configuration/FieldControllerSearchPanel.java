/*
 * Search panel for bean type 4 that takes all of its search behaviour from NetDeviceSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FieldControllerSearchPanel  extends NetDeviceSearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FieldControllerSearchPanel() {
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 4);
        setName("SearchPanel.fcDevice");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 4;};
}

/*
 * Search panel for bean type 83 that takes all of its search behaviour from NetDeviceSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FieldDeviceLn01ASearchPanel  extends NetDeviceSearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FieldDeviceLn01ASearchPanel() {
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 83);
        setName("SearchPanel.fieldDeviceLn01A");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 83;};
}

/*
 * Search panel for bean type 69 that takes all of its search behaviour from
 * LegacyDeviceSearchPanel, adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FtDeviceSearchPanel  extends LegacyDeviceSearchPanel{

    private static final long serialVersionUID = 556769080942748909L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FtDeviceSearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 69);
        setName("SearchPanel.ftDevice");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 69;};
}

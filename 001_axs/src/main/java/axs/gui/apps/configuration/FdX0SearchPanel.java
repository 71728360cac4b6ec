/*
 * Search panel for bean type 155 that takes all of its search behaviour from ReadersSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FdX0SearchPanel  extends ReadersSearchPanel{

    private static final long serialVersionUID = -1818776422309515586L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FdX0SearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 155);
        setName("SearchPanel.fdX0");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 155;};
}

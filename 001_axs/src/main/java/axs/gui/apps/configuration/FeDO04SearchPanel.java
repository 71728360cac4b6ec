/*
 * Search panel for bean type 173 that takes all of its search behaviour from ReadersSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FeDO04SearchPanel  extends ReadersSearchPanel{

    private static final long serialVersionUID = 1686922678097236958L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FeDO04SearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 173);
        setName("SearchPanel.feDO04");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 173;};
}

/*
 * Search panel for bean type 184 that takes all of its search behaviour from ReadersSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FeDF04SearchPanel  extends ReadersSearchPanel{

    private static final long serialVersionUID = -8506979508686165440L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FeDF04SearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 184);
        setName("SearchPanel.feDF04");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 184;};
}

/*
 * Search panel for bean type 172 that takes all of its search behaviour from ReadersSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FeGA04SearchPanel  extends ReadersSearchPanel{

    private static final long serialVersionUID = -6455335205133552663L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FeGA04SearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 172);
        setName("SearchPanel.feGA04");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 172;};
}

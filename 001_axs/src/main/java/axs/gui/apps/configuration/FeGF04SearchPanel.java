/*
 * Search panel for bean type 185 that takes all of its search behaviour from ReadersSearchPanel,
 * adding only its own name key and type.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class FeGF04SearchPanel  extends ReadersSearchPanel{

    private static final long serialVersionUID = -1329025620577212601L;

    protected JCheckBox check;

    // Constructors/////////////////////////////////////////////////////////////

    public FeGF04SearchPanel(){
        // The type passed to the superclass matches what getSearchBeanType reports.
        super((short) 185);
        setName("SearchPanel.feGF04");
    }

    // Accessors/////////////////////////////////////////////////////////////////

    public short getSearchBeanType(){return 185;};
}

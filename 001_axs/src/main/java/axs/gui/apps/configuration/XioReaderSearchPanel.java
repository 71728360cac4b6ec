/*
 * Specializes the reader search panel for type code 217; the constructor and getSearchBeanType
 * must keep this same value.
 */
package axs.gui.apps.configuration;

/**
 * Search panel for XioReader devices.
 */
public class XioReaderSearchPanel extends ReadersSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;

    public XioReaderSearchPanel() {
        super((short) 217);
        // Evaluates to "SearchPanel.xioReader".
        setName("SearchPanel."+ "xioReader");
    }    
    
    @Override 
    public short getSearchBeanType() {
        return 217;
    }    
    

}

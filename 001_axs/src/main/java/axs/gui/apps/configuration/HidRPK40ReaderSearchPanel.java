/*
 * Reader search panel for bean type 198. The constructor hands that type to ReadersSearchPanel,
 * getSearchBeanType reports it, and createResults reads the matching descriptors through
 * ServiceManager using the inherited base search filter.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;

import java.util.Collection;

/**
 * Reader search panel
 *
 */
public class HidRPK40ReaderSearchPanel extends ReadersSearchPanel {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 5498835319627823428L;

    /**
     * Creates a new instance of HidRPK40ReaderSearchPanel
     */
    public HidRPK40ReaderSearchPanel() {
        super((short) 198);
        setName("SearchPanel.hidRPK40Reader");
    }

    @Override
    public short getSearchBeanType() {
        return 198;
    }
    
    @Override
    public Collection createResults() {
        // Any exception during the read leaves res null, so callers receive null rather than a
        // collection.
        Collection res = null;
        try {
            res = ServiceManager.instance().readDescriptor((short) 198, createBaseSearchFilter());
        } catch (Exception ex) {
        }
        return res;
    }
}

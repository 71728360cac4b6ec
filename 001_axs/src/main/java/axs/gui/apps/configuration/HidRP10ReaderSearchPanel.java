/*
 * Reader search panel for bean type 197. The constructor hands that type to ReadersSearchPanel,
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
public class HidRP10ReaderSearchPanel extends ReadersSearchPanel {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -8817683833867590657L;

    /**
     * Creates a new instance of HidRP10ReaderSearchPanel
     */
    public HidRP10ReaderSearchPanel() {
        super((short) 197);
        setName("SearchPanel.hidRP10Reader");
    }

    @Override
    public short getSearchBeanType() {
        return 197;
    }
    
    @Override
    public Collection createResults() {
        // Any exception during the read leaves res null, so callers receive null rather than a
        // collection.
        Collection res = null;
        try {
            res = ServiceManager.instance().readDescriptor((short) 197, createBaseSearchFilter());
        } catch (Exception ex) {
        }
        return res;
    }
}

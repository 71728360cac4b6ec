/*
 * Search panel for Selea plate readers, reusing the reader search with bean type 258 and fetching
 * descriptors of that type through the service manager.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;

import java.util.Collection;

import javax.swing.JCheckBox;

public class SeleaPlateReaderSearchPanel  extends ReadersSearchPanel{
    private static final long serialVersionUID = -3462445081736617675L;

    protected JCheckBox check;

    public SeleaPlateReaderSearchPanel()
    {
        super((short) 258);
        setName("SearchPanel.seleaPlateReader");
    }

    public short getSearchBeanType()
    {
        return 258;
    }

    public Collection createResults()
    {
        Collection results = null;
        try
        {
            // Any failure here is swallowed, so callers receive null rather than an exception.
            results = ServiceManager.instance().readDescriptor((short) 258, createBaseSearchFilter());
        }
        catch(Exception e)
        {
        }

        return results;
    }
}

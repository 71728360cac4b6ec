/*
 * Search result list for configuration descriptors that sorts each incoming batch by display name
 * and, in XAM mode, keeps only descriptors whose tag appears in the XAM tag list.
 */
package axs.gui.search;

import axs.gui.util.ConfigurationSettings;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.SearchListCellRenderer;
import axs.util.ArrayUtils;
import axs.wsm.descriptor.AbstractBaseDescriptor;
import axs.wsm.descriptor.ConfigurationDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

public class SearchConfigurationList extends SearchList {
	private static final long serialVersionUID = 102138468617541163L;

    /**
     * ArrayUtils.search returning -1 means the tag is absent, so that descriptor is dropped.
     */
    private Collection filterForXam(Collection coll) {
        Collection result = new ArrayList();
        String[] tags = ConfigurationSettings.getXamTags();
    	for(ConfigurationDescriptor c : (Collection<ConfigurationDescriptor>)coll) {
    		if(ArrayUtils.search(tags, c.getTag())!=-1) {
    			result.add(c);
    		}
    	}
        return result;
    }

	@Override
	public void addResults(Collection resultList) {
		if (resultList == null) return;
		if (GuiUtils.isXAM()) {
		    resultList = filterForXam(resultList);
		}
		// add results to a sorted list
		SortedMap sorted = new TreeMap();
		for (AbstractBaseDescriptor s : (Collection<AbstractBaseDescriptor>)resultList) {
			sorted.put(SearchListCellRenderer.getDisplayName(s), s);
		}
		super.addResults(sorted.values());
	}

	@Override
	public void setResults(Collection results) {
		if (results == null) return;
		// reset current search
		clear();
		addResults(results);
	}
}

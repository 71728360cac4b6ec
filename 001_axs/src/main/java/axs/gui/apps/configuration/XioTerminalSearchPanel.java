/*
 * Specializes the terminal search panel for type code 216, given to the parent constructor and
 * reported again by getSearchBeanType.
 */
package axs.gui.apps.configuration;

import axs.wsm.data.query.TerminalFilter;
import axs.wsm.data.query.XioTerminalFilter;

/**
 * Search panel for XioTerminal devices.
 */
public class XioTerminalSearchPanel extends TerminalsSearchPanel {

    private static final long serialVersionUID = 1L;

    public XioTerminalSearchPanel() {
        super((short) 216);
        setName("SearchPanel.xioTerminal");
    }

    @Override
    public short getSearchBeanType() {
        return 216;
    }
    
    @Override
    protected TerminalFilter getFilter() {
        // Each call yields a new filter object, so no two callers get the same instance.
        return new XioTerminalFilter();
    }

}

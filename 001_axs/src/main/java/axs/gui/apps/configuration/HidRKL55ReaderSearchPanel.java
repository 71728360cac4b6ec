package axs.gui.apps.configuration;

/**
 * Reader search panel
 *
 */
public class HidRKL55ReaderSearchPanel extends FdX1SearchPanel {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -6909874899615126676L;

    /**
     * Creates a new instance of HidRKL55ReaderSearchPanel
     */
    public HidRKL55ReaderSearchPanel() {
        super((short) 199);
        setName("SearchPanel.hidRKL55Reader");
    }

    @Override
    public short getSearchBeanType() {
        return 199;
    }
}

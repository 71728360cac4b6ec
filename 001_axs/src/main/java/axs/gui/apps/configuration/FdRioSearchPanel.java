package axs.gui.apps.configuration;

public class FdRioSearchPanel extends ReadersSearchPanel {
    private static final long serialVersionUID = 1L;

    /** Creates new form SearchPanel */
    public FdRioSearchPanel() {
        super((short) 220);
        setName("SearchPanel.fdRio");
    }

    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
        return 220;
    }
}

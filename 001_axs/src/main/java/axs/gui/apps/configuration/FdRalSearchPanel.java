package axs.gui.apps.configuration;

public class FdRalSearchPanel extends ReadersSearchPanel {
    private static final long serialVersionUID = 174324667292786396L;

    /** Creates new form SearchPanel */
    public FdRalSearchPanel() {
        super((short) 191);
        setName("SearchPanel.fdRal");
    }  

    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType() {
        return 191;
    }
}

package axs.gui.apps.configuration;

public class FdDa03DeviceSearchPanel extends FdDa02DeviceSearchPanel {
    private static final long serialVersionUID = 5886023728585844056L;

    /** Creates new form SearchPanel */
    public FdDa03DeviceSearchPanel() {
        super((short) 153);
        setName("SearchPanel.FD_DA03");
    }

    public FdDa03DeviceSearchPanel(short beanType, boolean virtualIO) {
        super(beanType, virtualIO);
    }

    /**
     * @return the object type used in search
     */
    @Override
    public short getSearchBeanType( ) {
        return 153;
    }
}

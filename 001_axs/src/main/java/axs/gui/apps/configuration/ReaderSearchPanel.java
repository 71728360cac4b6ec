/*
 * Reader search panel for type code 32, which matches no branch of the inherited filter choice, so
 * it falls back to ReaderFilter.
 */
package axs.gui.apps.configuration;

import javax.swing.JCheckBox;

public class ReaderSearchPanel extends ReadersSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;
    
    protected JCheckBox check;
    
	public ReaderSearchPanel() {
        super((short) 32);
        setName("SearchPanel.reader");
	}
    
    @Override
    public short getSearchBeanType() {
        return 32;
    }
}

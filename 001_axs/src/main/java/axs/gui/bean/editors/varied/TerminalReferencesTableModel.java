package axs.gui.bean.editors.varied;

/**
 * The objects found by the references query of the editor: type, name, description and id.
 */
public class TerminalReferencesTableModel extends ReferencesTableModel {
	private static final long serialVersionUID = 1L;
}

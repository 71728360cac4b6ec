package axs.gui.components.panels;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel whose content is built the first time it is shown.
 */
public abstract class LazyJPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private boolean built = false;

	public LazyJPanel() {
		super();
	}

	public LazyJPanel(LayoutManager layout) {
		super(layout);
	}

	/**
	 * Builds the content of the panel.
	 */
	protected abstract void build();

	/**
	 * Builds the content now, if it has not been built yet.
	 */
	public synchronized void ensureBuilt() {
		if (!built) {
			built = true;
			build();
		}
	}

	public boolean isBuilt() {
		return built;
	}

	public void addNotify() {
		ensureBuilt();
		super.addNotify();
	}
}

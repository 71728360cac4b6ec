package axs.gui.components.table.init;

import axs.gui.interfaces.DescriptorLabelFactory;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.interfaces.ViewerInWindowApplication;

import java.util.Comparator;

/**
 * Settings of a descriptor table: the title of its column, the labels and
 * the order of the descriptors, and the applications that open them.
 */
public class DescriptorTableInitializer {

	private final String title;

	private final DescriptorLabelFactory labelFactory;

	private final Comparator comparator;

	private ObjectApplication objectApp;

	private ViewerInWindowApplication viewerApp;

	public DescriptorTableInitializer(String title, DescriptorLabelFactory labelFactory, Comparator comparator) {
		this.title = title;
		this.labelFactory = labelFactory;
		this.comparator = comparator;
	}

	public String getTitle() {
		return title;
	}

	public DescriptorLabelFactory getLabelFactory() {
		return labelFactory;
	}

	public Comparator getComparator() {
		return comparator;
	}

	/**
	 * @param objectApp application that opens the descriptor selected
	 */
	public void setObjectApp(ObjectApplication objectApp) {
		this.objectApp = objectApp;
	}

	public ObjectApplication getObjectApp() {
		return objectApp;
	}

	/**
	 * @param viewerApp application that opens in a window the descriptor double clicked
	 */
	public void setViewerApp(ViewerInWindowApplication viewerApp) {
		this.viewerApp = viewerApp;
	}

	public ViewerInWindowApplication getViewerApp() {
		return viewerApp;
	}
}

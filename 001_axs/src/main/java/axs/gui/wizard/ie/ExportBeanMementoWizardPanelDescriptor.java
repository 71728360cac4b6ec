/*
 * Runs the export once, on a worker, when its step is first shown. It takes the file and the
 * renamer from the intro step and walks the branch from root breadth first. It reports each bean
 * to the memento panel's listener as queued, processing and processed, renames each loaded bean
 * and writes them all to the file. The running and exported flags keep a second export from
 * starting and keep Back off from the start onward. exportEnded, reached on success or failure,
 * enables Finish.
 */
package axs.gui.wizard.ie;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.object.beans.BeanKey;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.BeanReference;
import axs.wsm.beans.import_export.ExportBeanListener;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Step of the {@link ExportBeanWizard} that exports the branch, showing each bean in its
 * {@link ExportBeanMementoWizardPanel}, and writes the export file.
 */
class ExportBeanMementoWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final BeanKey root;
	private final ExportBeanIntroWizardPanelDescriptor intro;
	private volatile boolean running;
	private volatile boolean exported;

	ExportBeanMementoWizardPanelDescriptor(Object backId, BeanKey root, ExportBeanIntroWizardPanelDescriptor intro) {
		super(ExportBeanWizard.MEMENTO_PANEL, new ExportBeanMementoWizardPanel());
		this.backId = backId;
		this.root = root;
		this.intro = intro;
	}

	@Override
	public Object getBackPanelDescriptor() {
		// Back leads to the intro only before any export has started.
		return running || exported ? null : backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return FINISH;
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(exported);
		// Showing the panel again, while running or after the end, starts nothing new.
		if (running || exported)
			return;
		running = true;
		getWizard().setBackButtonEnabled(false);
		getWizard().setCancelButtonEnabled(false);
		final ExportBeanMementoWizardPanel panel = (ExportBeanMementoWizardPanel) getPanelComponent();
		final ExportBeanListener listener = panel.createListener();
		// File, renamer and access are taken here, before the worker starts, so the worker uses
		// the choice made when the step was shown.
		final File file = intro.getPanel().getFile();
		final Function<String, String> renamer = intro.getPanel().getRenamer();
		final GuiExportBeanAccess access = new GuiExportBeanAccess();
		new InterruptibleWorker() {
			protected Object doWork() throws Throwable {
				List<BeanReference> references = new ArrayList<BeanReference>();
				references.add(reference(access.getDescriptor(root)));
				listener.beanQueued(references.get(0));
				List<ExtCoreBean> beans = new ArrayList<ExtCoreBean>();
				// references grows while it is walked, so the loop goes by index to reach the
				// children appended on the way. For root R with children A and B, and C under A,
				// the order is R, A, B, C, with parents always ahead of their children.
				for (int i = 0; i < references.size(); i++) {
					BeanReference reference = references.get(i);
					listener.beanProcessing(reference);
					ExtCoreBean bean = access.getBean(reference.getKey());
					bean.setName(renamer.apply(bean.getName()));
					beans.add(bean);
					for (Descriptor child : access.getChildren(reference.getKey())) {
						BeanReference childReference = reference(child);
						references.add(childReference);
						listener.beanQueued(childReference);
					}
					listener.beanProcessed(reference);
				}
				// The file is written only after every bean is loaded; an exception before this
				// point skips the write.
				BeanFile.write(file, beans);
				return Integer.valueOf(beans.size());
			}

			protected void allRight() {
				exportEnded();
				AxsDialogs.infoDialog(ResourceManager.getString("BeanExport.wizard.done", get(), file.getAbsolutePath()));
			}

			protected void exceptionOccurred(Throwable t) {
				GuiLogger.printEx(t);
				exportEnded();
				// The message comes from the DataException that GuiUtils extracts from t when it
				// gives one, else from t itself, and a null message shows as the text null.
				DataException dataEx = GuiUtils.extractDataException(t);
				AxsDialogs.errorDialog(ResourceManager.getString("BeanExport.wizard.failed",
						dataEx != null ? GuiUtils.getExceptionMessage(dataEx) : String.valueOf(t.getMessage())), t);
			}
		}.start();
	}

	private static BeanReference reference(Descriptor descriptor) {
		return new ExportedBeanReference(new BeanKey(descriptor.getType(), descriptor.getId()),
				descriptor.getName(), descriptor.getDescription());
	}

	private void exportEnded() {
		running = false;
		exported = true;
		getWizard().setBackButtonEnabled(false);
		getWizard().setNextFinishButtonEnabled(true);
	}
}

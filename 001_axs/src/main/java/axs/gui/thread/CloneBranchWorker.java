/*
 * Clones a tree branch in a background SwingWorker while a ProgressMonitor shows progress from 0
 * to 100. doInBackground first gathers the branch breadth first and reads every bean. It then
 * saves the clones in one pass and rewires their object parents in a second, keeping a map from
 * old ids to new ids between the passes. Progress reaches 10 after reading and moves from 10 to 50
 * while saving, and an ImportLogger is told about each bean. done then closes the monitor and
 * reports the saved count. The static helpers clamp progress and collect the ids of the
 * controllable nodes of a branch.
 */
package axs.gui.thread;

import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.ie.GuiExportBeanAccess;
import axs.gui.wizard.ie.GuiImportBeanAccess;
import axs.object.beans.BeanKey;
import axs.util.CloneUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.BeanReference;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Function;

import gnu.trove.TIntHashSet;
import gnu.trove.TIntIntHashMap;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.ProgressMonitor;
import javax.swing.SwingWorker;

/**
 * Clones a branch of the plant tree: the selected object and every object
 * under it. The clones are disabled and named after their originals with a
 * leading star; they are written in two passes, the first one creating them
 * under their cloned parents, the second one pointing their object parents
 * to the clones.
 */
public class CloneBranchWorker extends SwingWorker<Integer, Object> {

	/**
	 * Progress milestones on the monitor's 0 to 100 scale: reading ends at CHECKED, saving spans
	 * CHECKED to SAVED, and the run ends at UPDATED.
	 */
	private static final int CHECKED = 10;
	private static final int SAVED = 50;
	private static final int UPDATED = 100;

	private final TreeApplication application;

	private final AxsTreeNode selectedNode;

	private final ProgressMonitor monitor;

	public CloneBranchWorker(TreeApplication application, AxsTreeNode selectedNode) {
		this.application = application;
		this.selectedNode = selectedNode;
		this.monitor = new ProgressMonitor(GuiManager.getFrame(),
			ResourceManager.getString("cloneBranch.progress"), null, 0, UPDATED);
		// SwingWorker fires "progress" changes on the event thread, so the monitor is updated
		// there; its cancel button is polled separately in the first pass.
		addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if ("progress".equals(evt.getPropertyName())) {
					monitor.setProgress(((Integer) evt.getNewValue()).intValue());
				}
			}
		});
	}

	protected Integer doInBackground() throws Exception {
		GuiExportBeanAccess export = new GuiExportBeanAccess();
		GuiImportBeanAccess target = new GuiImportBeanAccess();
		BranchLimiter limiter = new BranchLimiter(selectedNode);
		CloneBranchWorkerClosure3 disabler = new CloneBranchWorkerClosure3(this);
		Function<String, String> renamer = new CloneBranchWorkerClosure4(this);

		// collects the branch, parents first
		List<BeanKey> keys = new ArrayList<BeanKey>();
		keys.add(new BeanKey(selectedNode.getType(), selectedNode.getId()));
		// Indexed loop over a list that grows while it runs, so every key added is expanded in
		// turn. A parent is always listed before its children, which the first pass needs to find
		// the parent's new id. Children rejected by the limiter are neither added nor expanded.
		for (int i = 0; i < keys.size(); i++) {
			for (Iterator<Descriptor> c = export.getChildren(keys.get(i)).iterator(); c.hasNext();) {
				Descriptor child = c.next();
				if (limiter.apply(child)) {
					keys.add(new BeanKey(child.getType(), child.getId()));
				}
			}
		}
		ImportLogger logger = new ImportLogger(SAVED, UPDATED, keys.size(), this);
		List<ExtCoreBean> beans = new ArrayList<ExtCoreBean>();
		for (BeanKey key : keys) {
			beans.add(export.getBean(key));
			logger.referenceProcessed(new ClonedReference(key));
		}
		setProgress(CHECKED);

		// first pass: creates the clones under their cloned parents
		TIntIntHashMap clones = new TIntIntHashMap();
		List<ExtCoreBean> saved = new ArrayList<ExtCoreBean>();
		for (int i = 0; i < beans.size(); i++) {
			// Cancelling stops before the next save and returns the count so far. The second pass
			// is then skipped, so the clones already saved keep their original object parents.
			if (isCancelled() || monitor.isCanceled()) {
				return Integer.valueOf(saved.size());
			}
			ExtCoreBean original = beans.get(i);
			ExtCoreBean clone = (ExtCoreBean) CloneUtils.clone(original);
			// The id is reset to 0 and then replaced by the one putBean returns.
			clone.setId(0);
			clone.setName(renamer.apply(original.getName()));
			disabler.process(clone);
			// Only a parent cloned earlier in this pass is remapped. The branch root's parent is
			// not in the map, so its clone goes under the same parent as the original. A bean
			// whose parent failed to save also keeps the original parent.
			if (clone instanceof ExtAxsBean && clones.containsKey(((ExtAxsBean) clone).getParentId())) {
				((ExtAxsBean) clone).setParentId(clones.get(((ExtAxsBean) clone).getParentId()));
			}
			BeanReference reference = new ClonedReference(keys.get(i));
			try {
				int id = target.putBean(clone);
				// Maps the original id to the new id, both for the children still to come and for
				// the second pass.
				clones.put(original.getId(), id);
				clone.setId(id);
				saved.add(clone);
				logger.beanSaved(reference);
			}
			catch (Exception ex) {
				GuiLogger.printEx(ex);
				logger.errorSavingOrUpdating(reference);
			}
			// Uses integer division: with 3 beans the first save gives 10 + 1 * 40 / 3 = 23 and
			// the last gives 10 + 3 * 40 / 3 = 50.
			setProgress(CHECKED + (i + 1) * (SAVED - CHECKED) / beans.size());
		}

		// second pass: points the object parents to the clones
		for (ExtCoreBean clone : saved) {
			// References in this pass carry the clone's new id, while those in the first pass
			// carry the original key.
			BeanReference reference = new ClonedReference(new BeanKey(clone.getType(), clone.getId()));
			// Object parents are rewired only here, once every clone exists, because an object
			// parent need not come before the bean that points to it.
			if (clone instanceof ExtAxsBean && clones.containsKey(((ExtAxsBean) clone).getObjectParentId())) {
				ExtAxsBean bean = (ExtAxsBean) clone;
				bean.setObjectParentId(clones.get(bean.getObjectParentId()));
				try {
					target.putBean(bean);
				}
				catch (Exception ex) {
					GuiLogger.printEx(ex);
					logger.errorSavingOrUpdating(reference);
					// A failed update is logged as an error and not also as updated; beans with
					// nothing to rewire are still logged as updated.
					continue;
				}
			}
			logger.beanUpdated(reference);
		}
		setProgress(UPDATED);
		return Integer.valueOf(saved.size());
	}

	protected void done() {
		monitor.close();
		try {
			// get rethrows a failure of doInBackground as ExecutionException, so the tree is
			// refreshed and the count is shown only on success.
			Integer count = get();
			application.refresh();
			AxsDialogs.infoDialog(ResourceManager.getString("cloneBranch.done", new Object[]{ count }));
		}
		catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		catch (ExecutionException ex) {
			AxsDialogs.errorDialog(ResourceManager.getString("cloneBranch.failed"), ex.getCause());
		}
	}

	/**
	 * Sets the progress of the worker for its listeners.
	 */
	static void _access$200(CloneBranchWorker worker, int progress) {
		// setProgress accepts only 0 to 100 and throws otherwise, so callers may pass any value.
		worker.setProgress(Math.max(0, Math.min(UPDATED, progress)));
	}

	/**
	 * @return the ids of the objects in the branch of the given node
	 */
	static TIntHashSet _access$300(AxsTreeNode node) {
		TIntHashSet ids = new TIntHashSet();
		List<AxsTreeNode> nodes = new ArrayList<AxsTreeNode>();
		nodes.add(node);
		// Walks the Swing tree nodes breadth first. Every node is visited, but only the ids of
		// controllable types are collected.
		for (int i = 0; i < nodes.size(); i++) {
			AxsTreeNode n = nodes.get(i);
			if (BeanUtils.isControllable(n.getType())) {
				ids.add(n.getId());
			}
			for (int c = 0; c < n.getChildCount(); c++) {
				nodes.add((AxsTreeNode) n.getChildAt(c));
			}
		}
		return ids;
	}

	/**
	 * A bean of the branch.
	 */
	private static final class ClonedReference implements BeanReference {

		private final BeanKey key;

		ClonedReference(BeanKey key) {
			this.key = key;
		}

		public BeanKey getKey() {
			return key;
		}

		/**
		 * Name and description are both the tag that BeanUtils builds from the key's type and id.
		 */
		public String getName() {
			return toString();
		}

		public String getDescription() {
			return toString();
		}

		public String toString() {
			return BeanUtils.getTag(key.type, key.id);
		}
	}
}

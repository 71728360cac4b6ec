/*
 * Imports the beans chosen on the file step, on a worker, when the user presses the import button.
 * The table rows in data are rebuilt from the file step each time the panel is about to show,
 * until an import starts. The worker saves a copy of each bean in file order, rewriting parent ids
 * to the new ids of beans saved earlier, then makes a second pass for object parent ids. setState
 * marks each row on the way, and importEnded, reached on success or failure, turns Back off and
 * enables Finish.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.util.CloneUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.DataException;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import gnu.trove.TIntIntHashMap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Step of the {@link ImportBeanWizard} that writes the beans of the file as new objects: first each bean under
 * its imported parent, then the object parents pointed to the imported objects.
 */
class ImportBeanMementoWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final ImportBeanFileWizardPanelDescriptor file;
	private final EventList<ImportBeanAction> data = new BasicEventList<ImportBeanAction>();
	private final JTable table;
	private final JButton importButton;
	private volatile boolean running;
	private volatile boolean imported;

	ImportBeanMementoWizardPanelDescriptor(Object backId, ImportBeanFileWizardPanelDescriptor file) {
		super(ImportBeanWizard.MEMENTO_PANEL, new JPanel(new BorderLayout()));
		this.backId = backId;
		this.file = file;
		// setState is called from doWork, so the table reads data through the thread proxy list,
		// which delivers the changes on the event thread.
		table = new JTable(GlazedListsSwing.eventTableModelWithThreadProxyList(data, new IBTableFormat()));
		importButton = new JButton(ResourceManager.getString("BeanImport.wizard.import"));
		importButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startImport();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(importButton);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("BeanImport.wizard.beans")));
		panel.add(buttons, BorderLayout.NORTH);
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return running || imported ? null : backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return FINISH;
	}

	@Override
	public void aboutToDisplayPanel() {
		// Once an import has started, the rows stay as they are; before that, a new file choice
		// shows here. The write lock guards the list against the table's readers.
		if (running || imported)
			return;
		data.getReadWriteLock().writeLock().lock();
		try {
			data.clear();
			data.addAll(file.createActions());
		} finally {
			data.getReadWriteLock().writeLock().unlock();
		}
	}

	@Override
	public void displayingPanel() {
		importButton.setEnabled(!running && !imported);
		getWizard().setNextFinishButtonEnabled(imported);
	}

	/**
	 * The action is changed in place and then set back at the same index, so the list fires an
	 * update and the table redraws that row.
	 */
	private void setState(final int index, int state) {
		data.getReadWriteLock().writeLock().lock();
		try {
			ImportBeanAction action = data.get(index);
			action.setState(state);
			data.set(index, action);
		} finally {
			data.getReadWriteLock().writeLock().unlock();
		}
	}

	private void startImport() {
		running = true;
		importButton.setEnabled(false);
		getWizard().setBackButtonEnabled(false);
		getWizard().setCancelButtonEnabled(false);
		final List<ExtCoreBean> beans = file.getBeans();
		final GuiImportBeanAccess target = new GuiImportBeanAccess();
		new InterruptibleWorker() {
			protected Object doWork() throws Throwable {
				// ids maps each bean id read from the file to the id that putBean returned for its
				// copy.
				TIntIntHashMap ids = new TIntIntHashMap();
				List<ExtCoreBean> saved = new ArrayList<ExtCoreBean>();
				List<Integer> savedIndexes = new ArrayList<Integer>();
				int defaultWsm = target.getDefaultWsmId();
				for (int i = 0; i < beans.size(); i++) {
					ExtCoreBean original = beans.get(i);
					ExtCoreBean copy = (ExtCoreBean) CloneUtils.clone(original);
					// The copy's id is cleared to 0 before putBean, and the id that putBean
					// returns is the one recorded.
					copy.setId(0);
					if (copy instanceof ExtAxsBean) {
						ExtAxsBean axsBean = (ExtAxsBean) copy;
						// A parent saved earlier in this loop gives its new id: with bean 7 under
						// bean 3, and bean 3 saved as 42, bean 7 is saved under 42. This depends
						// on parents coming before children in the file. Otherwise, a controllable
						// type whose parent is not found in the target goes under the default wsm.
						if (ids.containsKey(axsBean.getParentId()))
							axsBean.setParentId(ids.get(axsBean.getParentId()));
						else if (BeanUtils.isControllable(copy.getType()) && !exists(target, axsBean.getParentId()))
							axsBean.setParentId(defaultWsm);
					}
					try {
						int id = target.putBean(copy);
						ids.put(original.getId(), id);
						copy.setId(id);
						saved.add(copy);
						savedIndexes.add(Integer.valueOf(i));
						setState(i, ImportBeanAction.SAVED);
					} catch (Exception ex) {
						// A failed bean is marked ERROR and gets no entry in ids, so beans under
						// it fall to the other parent branches.
						GuiLogger.printEx(ex);
						setState(i, ImportBeanAction.ERROR);
					}
				}
				// Object parents can come after the beans that point to them, so they are rewired
				// only once every bean has been saved. Only copies whose object parent was
				// imported are saved again.
				for (int i = 0; i < saved.size(); i++) {
					ExtCoreBean copy = saved.get(i);
					if (copy instanceof ExtAxsBean && ids.containsKey(((ExtAxsBean) copy).getObjectParentId())) {
						ExtAxsBean axsBean = (ExtAxsBean) copy;
						axsBean.setObjectParentId(ids.get(axsBean.getObjectParentId()));
						try {
							target.putBean(axsBean);
							setState(savedIndexes.get(i).intValue(), ImportBeanAction.UPDATED);
						} catch (Exception ex) {
							GuiLogger.printEx(ex);
							setState(savedIndexes.get(i).intValue(), ImportBeanAction.ERROR);
						}
					}
				}
				return null;
			}

			protected void allRight() {
				importEnded();
			}

			protected void exceptionOccurred(Throwable t) {
				GuiLogger.printEx(t);
				importEnded();
			}
		}.start();
	}

	/**
	 * A DataException from getControllable is taken to mean the object does not exist.
	 */
	private static boolean exists(GuiImportBeanAccess target, int controllableId) {
		try {
			target.getControllable(controllableId);
			return true;
		} catch (DataException e) {
			return false;
		}
	}

	private void importEnded() {
		// The flags and buttons are changed in a task posted to the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				running = false;
				imported = true;
				getWizard().setBackButtonEnabled(false);
				getWizard().setNextFinishButtonEnabled(true);
			}
		});
	}
}

package axs.gui.group.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.filters.wizard.FiltersWizard;
import axs.gui.managers.ResourceManager;
import axs.gui.search.CriteriaResultsRetriever;
import axs.gui.search.ResultsCounter;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.XatlasUtils;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * First step of the group wizards: the objects the wizard works on, either the ones listed by the search
 * panel that opened the wizard or the ones found by a criteria search on the entity of the bean type,
 * when the bean type has one.
 */
public abstract class DirectChoiceWizardPanelDescriptor extends WizardPanelDescriptor implements ResultsCounter {

	protected final short beanType;
	protected final Class entity;
	private final Object nextId;
	private final ArrayList results = new ArrayList();
	private final DefaultListModel listModel = new DefaultListModel();
	private final JLabel countLabel = new JLabel();
	private final JButton searchButton;
	private final JButton removeButton;
	private final JList list;
	private FiltersWizard filtersWizard;

	/**
	 * @param id identifier of this step
	 * @param nextId identifier of the step that follows the choice
	 * @param beanType type of the chosen objects
	 * @throws ClassNotFoundException if the bean type has no bean class
	 */
	protected DirectChoiceWizardPanelDescriptor(Object id, Object nextId, short beanType) throws ClassNotFoundException {
		super(id, new JPanel(new BorderLayout()));
		this.beanType = beanType;
		this.nextId = nextId;
		if (BeanMetaData.extBeanClass(beanType) == null)
			throw new ClassNotFoundException("no bean class for bean type " + beanType);
		this.entity = XatlasUtils.beanType2Entity(beanType);

		list = new JList(listModel);
		searchButton = new JButton(ResourceManager.getString("search"));
		removeButton = new JButton(ResourceManager.getString("remove"));
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				search();
			}
		});
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeSelected();
			}
		});

		searchButton.setEnabled(entity != null);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(countLabel);
		buttons.add(searchButton);
		buttons.add(removeButton);

		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("GroupWizard.choice")));
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Sets the objects listed by the search panel that opened the wizard.
	 */
	public void setElements(Collection elements) {
		results.clear();
		if (elements != null)
			results.addAll(elements);
		showResults();
	}

	/**
	 * @return the chosen objects
	 */
	public List getElements() {
		return new ArrayList(results);
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	@Override
	public void aboutToDisplayPanel() {
		showResults();
	}

	/**
	 * Builds a criteria on the entity of the bean type and searches the objects that match it.
	 */
	protected void search() {
		if (entity == null)
			return;
		try {
			if (filtersWizard == null)
				filtersWizard = new FiltersWizard(entity, false);
		} catch (IntrospectionException e) {
			GuiLogger.printEx(e);
			AxsDialogs.unknownError(e);
			return;
		}
		if (filtersWizard.showModalDialog() != FiltersWizard.RESULT_OK)
			return;
		Criteria criteria = filtersWizard.getCriteria();
		Criteria searchCriteria = criteria;
		if (isProjected(criteria.getEntity()) && searchCriteria.getProjection() == null)
			searchCriteria.setProjection(Projections.id());
		startingSearch();
		showResults();
		createRetriever(searchCriteria, criteria).start();
	}

	/**
	 * @return the worker that runs the search and replaces the results with the descriptors found
	 */
	protected abstract CriteriaResultsRetriever createRetriever(Criteria searchCriteria, Criteria criteria);

	/**
	 * @return true if the search on the entity answers rows whose first column is the id, that the
	 *         descriptors of the bean type replace
	 */
	protected boolean isProjected(Class searchEntity) {
		return searchEntity != null && !Descriptor.class.isAssignableFrom(searchEntity);
	}

	protected Collection getResults() {
		return results;
	}

	protected void showResults() {
		listModel.clear();
		for (Object o : results)
			listModel.addElement(o);
		countLabel.setText(ResourceManager.getString("GroupWizard.count", Integer.valueOf(results.size())));
		if (getWizard() != null && getWizardModel().getCurrentPanelDescriptor() == this)
			getWizard().setNextFinishButtonEnabled(!results.isEmpty());
	}

	private void removeSelected() {
		for (Object o : list.getSelectedValuesList())
			results.remove(o);
		showResults();
	}

	public void startingSearch() {
		results.clear();
	}

	public void addResults(Collection partial) {
		results.addAll(partial);
	}

	public void setResultsCount(int count, boolean complete) {
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(!results.isEmpty());
	}
}

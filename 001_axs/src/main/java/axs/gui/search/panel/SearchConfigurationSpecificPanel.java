package axs.gui.search.panel;

import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.LazyJPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.Refreshable;
import axs.gui.interfaces.Registerable;
import axs.gui.managers.ResourceManager;
import axs.gui.search.CriteriaResultsRetriever;
import axs.gui.search.FilterResultsRetriever;
import axs.gui.search.ResultsCounter;
import axs.gui.search.ResultsRetriever;
import axs.gui.search.SearchConfigurationList;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.Filter;
import axs.xatlas.criterion.Criteria;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public abstract class SearchConfigurationSpecificPanel extends LazyJPanel implements Refreshable, Registerable, ResultsCounter, CardPanePanel, ISearchPanel {

	// UID
	private static final long serialVersionUID = 1L;

	// Buttons
	private final Dimension buttonSize = new Dimension(75, 25);
	private final Insets buttonInsets = new Insets(1, 1, 1, 1);
	private ActionListener leftAction;
	private ActionListener rightAction;
	private ActionListener centerAction;

	// Search Components
	private SearchConfigurationList resultsList;

	// Results components
	private JPanel resultsPanel;
	private JScrollPane resultsScroll;

	// Other components
	private JButton lButton;
	private JButton cButton;
	private JButton rButton;

	// Other values
	private boolean visible;
	private boolean showBottomPanel = true;
	private boolean showTopPanel = true;
	private boolean showLeftButton = true;
	private boolean showCenterButton = true;
	private boolean showRightButton = true;
	
	/**
	 * Application
	 */
	private IAxsApplication application;	

	/**
	 * Default constructor
	 */
	public SearchConfigurationSpecificPanel() {
		super();

		GuiLogger.debug(SearchConfigurationSpecificPanel.class, "construct search panel " + this.getClass().getName());
	}

	/**
	 * Build single search config panel
	 */
	protected final void build() {

		GuiLogger.debug(SearchConfigurationSpecificPanel.class, "init search panel " + this.getClass().getName());

		JComponent topPanels[] = isShowTopPanel() ? createTopOptionsPanels() : null;
		JComponent bottomPanels[] = isShowBottomPanel() ? createBottomOptionsPanels() : null;
		JPanel searchPanel = createButtonPanel();
		this.resultsList = (SearchConfigurationList)createResultsList();

		// Layout
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets.left = 1;
		gbc.insets.right = 1;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridx = 0;
		gbc.gridy = -1;

		// Top Panels
		if (topPanels != null) {
			gbc.insets.top = 0;
			gbc.insets.bottom = 0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			for (int i = 0; i < topPanels.length; i++) {
				gbc.gridy++;
				add(topPanels[i], gbc);
			}
		}

		// Buttons panel
		gbc.gridy++;
		gbc.insets.top = 2;
		gbc.insets.bottom = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(searchPanel, gbc);

		// Bottom Panels
		if (bottomPanels != null) {
			JPanel bottomPanel = new JPanel(new GridBagLayout());
			GridBagConstraints bottomGBC = new GridBagConstraints();
			bottomGBC.insets.top = 0;
			bottomGBC.insets.left = 0;
			bottomGBC.insets.bottom = 0;
			bottomGBC.insets.right = 0;
			bottomGBC.fill = GridBagConstraints.BOTH;
			for (int i = 0; i < bottomPanels.length; i++) {
				bottomGBC.gridy++;
				bottomPanel.add(bottomPanels[i], bottomGBC);
			}
			gbc.gridy++;
			add(bottomPanel, gbc);
		}

		// Results Panel
		this.resultsPanel = new JPanel(new GridBagLayout());
		gbc.gridy++;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets.top = 5;
		gbc.insets.bottom = 0;
		add(this.resultsPanel, gbc);

		// Add Results List
		if (this.resultsList != null) {
			this.resultsScroll = new JScrollPane(this.resultsList);
			this.resultsScroll.setVisible(false);
			GridBagConstraints resultsGBC = new GridBagConstraints();
			resultsGBC.insets.top = 0;
			resultsGBC.insets.bottom = 5;
			resultsGBC.fill = GridBagConstraints.BOTH;
			resultsGBC.weightx = 1;
			resultsGBC.weighty = 1;
			this.resultsPanel.add(this.resultsScroll, resultsGBC);
		}

		if (GuiProperties.isDebugBorders()) {
			setBorder(GuiUtils.DEBUG_BORDER);
		}
	}

	/**
	 * Get rid of search panel
	 */
	public void destroy() {

		GuiLogger.debug(SearchConfigurationSpecificPanel.class, "destroy search panel " + this.getClass().getName());

		unregister();

		removeAll();

		if (this.lButton != null) {
			this.lButton.removeActionListener(this.leftAction);
			this.leftAction = null;
			this.lButton = null;
		}

		if (this.cButton != null) {
			this.cButton.removeActionListener(this.centerAction);
			this.centerAction = null;
			this.cButton = null;
		}

		if (this.rButton != null) {
			this.rButton.removeActionListener(this.rightAction);
			this.rightAction = null;
			this.rButton = null;
		}
	}

	/**
	 * Creates a dummy label that takes the place of a missing button
	 * 
	 * @return label
	 */
	private JLabel createDummyLabel() {
		return new JLabel();
	}

	/**
	 * Create buttons
	 * 
	 * @return panel
	 */
	protected JPanel createButtonPanel() {

		this.lButton = isShowLeftButton() ? createLeftButton() : null;
		this.cButton = isShowCenterButton() ? createCenterButton() : null;
		this.rButton = isShowRightButton() ? createRightButton() : null;

		JPanel searchPanel = new JPanel(new GridBagLayout());
		GridBagConstraints searchPanelGBC = new GridBagConstraints();

		// Left Button
		JComponent rButtonTemp = null;
		if (this.lButton != null) {
			this.lButton.addActionListener(getLeftAction());
			this.lButton.setMargin(this.buttonInsets);
			rButtonTemp = this.lButton;
		} else {
			rButtonTemp = createDummyLabel();
		}
		rButtonTemp.setPreferredSize(this.buttonSize);
		searchPanelGBC.gridx = -1;
		searchPanelGBC.gridy = 0;
		searchPanelGBC.gridx++;
		searchPanelGBC.weightx = 0;
		searchPanelGBC.anchor = GridBagConstraints.WEST;
		searchPanelGBC.fill = GridBagConstraints.NONE;
		searchPanel.add(rButtonTemp, searchPanelGBC);

		// Left glue
		searchPanelGBC.gridx++;
		searchPanelGBC.weightx = 1;
		searchPanelGBC.anchor = GridBagConstraints.CENTER;
		searchPanelGBC.fill = GridBagConstraints.HORIZONTAL;
		searchPanel.add(Box.createGlue(), searchPanelGBC);

		// Center Button
		if (this.cButton != null) {
			this.cButton.addActionListener(getCenterAction());
			this.cButton.setPreferredSize(new Dimension(25, 25));
			this.cButton.setMargin(this.buttonInsets);
			searchPanelGBC.gridx++;
			searchPanelGBC.weightx = 0;
			searchPanelGBC.anchor = GridBagConstraints.CENTER;
			searchPanelGBC.fill = GridBagConstraints.NONE;
			searchPanel.add(this.cButton, searchPanelGBC);
		}

		// Right glue
		searchPanelGBC.gridx++;
		searchPanelGBC.weightx = 1;
		searchPanelGBC.anchor = GridBagConstraints.CENTER;
		searchPanelGBC.fill = GridBagConstraints.HORIZONTAL;
		searchPanel.add(Box.createGlue(), searchPanelGBC);

		// Right Button
		if (this.rButton != null) {
			this.rButton.addActionListener(getRightAction());
			this.rButton.setMargin(this.buttonInsets);
			rButtonTemp = this.rButton;
		} else {
			rButtonTemp = createDummyLabel();
		}
		rButtonTemp.setPreferredSize(this.buttonSize);
		searchPanelGBC.gridx++;
		searchPanelGBC.weightx = 0;
		searchPanelGBC.anchor = GridBagConstraints.EAST;
		searchPanelGBC.fill = GridBagConstraints.NONE;
		searchPanel.add(rButtonTemp, searchPanelGBC);

		// Fix preferred width
		searchPanel.setPreferredSize(new Dimension(270, searchPanel.getPreferredSize().height));

		return searchPanel;
	}

	/**
	 * Set the results list visible
	 * 
	 * @param visible
	 */
	public void setResultsListVisible(boolean visible) {

		if (this.resultsScroll != null) {
			SwingUtilities.invokeLater(new SearchConfigurationSpecificPanelClosure(this, visible));
		}
	}

	/**
	 * Clear results list
	 */
	public void clearResults() {
		if (this.resultsList != null) {
			this.resultsList.clear();
		}
	}

	/**
	 * Adds individual returned search results
	 * 
	 * @param results
	 */
	public void addResults(final Collection results) {
		if (this.resultsList != null) {
			this.resultsList.addResults(results);
		}
	}

	/**
	 * Sets search results by a batch
	 * 
	 * @param results
	 */
	public void setResults(final Collection results) {
		if (this.resultsList != null) {
			this.resultsList.setResults(results);
			setResultsCount(results.size(), true);
		}
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.ResultsCounter#setResultsCount(int, boolean)
	 */
	@Override
	public void setResultsCount(int count, boolean complete) {
		Object args[] = {new Integer(count)};
		String tag = complete ? ResourceManager.getString("Search.found", args) : ResourceManager.getString("Search.found.partial", args);
		this.resultsPanel.setBorder(BorderFactory.createTitledBorder(tag));
	}

	/**
	 * Show the results list when a search starts
	 */
	public void startingSearch() {
		setResultsListVisible(true);
	}

	/**
	 * Results list
	 * 
	 * @return result list
	 */
	public SearchList getResultList() {
		return this.resultsList;
	}

	/**
	 * Left action
	 * 
	 * @return action listener
	 */
	protected ActionListener getLeftAction() {
		if (this.leftAction == null) {
			this.leftAction = createLeftAction();
		}
		return this.leftAction;
	}

	/**
	 * Right action
	 * 
	 * @return action listener
	 */
	protected ActionListener getRightAction() {
		if (this.rightAction == null) {
			this.rightAction = createRightAction();
		}
		return this.rightAction;
	}

	/**
	 * Center action
	 * 
	 * @return action listener
	 */
	protected ActionListener getCenterAction() {
		if (this.centerAction == null) {
			this.centerAction = createCenterAction();
		}
		return this.centerAction;
	}

	/* (non-Javadoc)
	 * @see axs.gui.components.panels.CardPanePanel#hidePanel()
	 */
	public void hidePanel() {
		if (this.visible) {
			GuiLogger.debug(SearchConfigurationSpecificPanel.class, "hide search panel " + this.getClass().getName());
			setVisible(false);
			unregister();
			this.visible = false;
		}
	}

	/* (non-Javadoc)
	 * @see axs.gui.components.panels.CardPanePanel#showPanel()
	 */
	public void showPanel() {
		if (!this.visible) {
			GuiLogger.debug(SearchConfigurationSpecificPanel.class, "show search panel " + this.getClass().getName());
			setVisible(true);
			refresh();
			register();
			this.visible = true;
		}
	}

	/* (non-Javadoc)
	 * @see axs.gui.components.panels.CardPanePanel#clearPanel()
	 */
	public void clearPanel() {
		if (getResultList() != null) {
			getResultList().clearSelection();
		}
	}

	/* (non-Javadoc)
	 * @see axs.gui.components.panels.CardPanePanel#getComponent()
	 */
	public JComponent getComponent() {
		return this;
	}

	/**
	 * What type of search are we displaying?
	 * 
	 * @return type of search
	 */
	public abstract short getSearchBeanType();

	/**
	 * Search Filter
	 * 
	 * @return searchfilter
	 */
	public abstract SearchFilter createSearchFilter();

	/**
	 * Custom top options panels
	 * 
	 * @return array of top panels
	 */
	protected abstract JComponent[] createTopOptionsPanels();

	/**
	 * Custom bottom options panels
	 * 
	 * @return array of bottom panels
	 */
	protected abstract JComponent[] createBottomOptionsPanels();

	/**
	 * Results List
	 * 
	 * @return searchlist
	 */
	protected abstract SearchList createResultsList();

	/**
	 * Create left button
	 * 
	 * @return button
	 */
	protected abstract JButton createLeftButton();

	/**
	 * Create right button
	 * 
	 * @return button
	 */
	protected abstract JButton createRightButton();

	/**
	 * Create center button
	 * 
	 * @return button
	 */
	protected abstract JButton createCenterButton();

	/**
	 * Create left action
	 * 
	 * @return action
	 */
	protected abstract ActionListener createLeftAction();

	/**
	 * Create right action
	 * 
	 * @return action
	 */
	protected abstract ActionListener createRightAction();

	/**
	 * Create center action
	 * 
	 * @return action
	 */
	protected abstract ActionListener createCenterAction();

	/**
	 * ConfigType
	 * 
	 * @return configtype
	 */
	public abstract short getConfigType();

	/**
	 * Search company ID
	 * 
	 * @return company id
	 */
	public int getSearchCompanyId() {
		return 0;
	}

	/**
	 * Criteria for base search
	 * 
	 * @return criteria or null
	 */
	public Criteria createBaseSearchCriteria() {
		return null;
	}

	/**
	 * Create the specific advanced filter
	 * 
	 * @return criteria or null
	 */
	public Criteria createSpecificAdvancedFilter() {
		return null;
	}

	/**
	 * SearchModeId
	 * 
	 * @return search mode id
	 */
	public abstract int getSearchModeId();

	/**
	 * Show the bottom panel
	 * 
	 * @return boolean show
	 */
	public boolean isShowBottomPanel() {
		return this.showBottomPanel;
	}

	/**
	 * Set show bottom panel
	 * 
	 * @param showBottomPanel
	 */
	public void setShowBottomPanel(boolean showBottomPanel) {
		this.showBottomPanel = showBottomPanel;
	}

	/**
	 * Show the top panel
	 * 
	 * @return boolean show
	 */
	public boolean isShowTopPanel() {
		return this.showTopPanel;
	}

	/**
	 * Set show top panel
	 * 
	 * @param showTopPanel
	 */
	public void setShowTopPanel(boolean showTopPanel) {
		this.showTopPanel = showTopPanel;
	}

	/**
	 * Show the left button
	 * 
	 * @return boolean show
	 */
	public boolean isShowLeftButton() {
		return this.showLeftButton;
	}

	/**
	 * Set show left button
	 * 
	 * @param showLeftButton
	 */
	public void setShowLeftButton(boolean showLeftButton) {
		this.showLeftButton = showLeftButton;
	}

	/**
	 * Show the center button
	 * 
	 * @return boolean show
	 */
	public boolean isShowCenterButton() {
		return this.showCenterButton;
	}

	/**
	 * Set show center button
	 * 
	 * @param showCenterButton
	 */
	public void setShowCenterButton(boolean showCenterButton) {
		this.showCenterButton = showCenterButton;
	}

	/**
	 * Show the right button
	 * 
	 * @return boolean show
	 */
	public boolean isShowRightButton() {
		return this.showRightButton;
	}

	/**
	 * Set show right button
	 * 
	 * @param showRightButton
	 */
	public void setShowRightButton(boolean showRightButton) {
		this.showRightButton = showRightButton;
	}

	/**
	 * Reload the configuration list
	 */
	public void reloadConfigurationList() {

		setResultsListVisible(false);
		getResultList().setSelectedIndex(-1);
		clearResults();
		revalidate();
		SearchFilter filter = createSearchFilter();
		if (filter == null) {
			return;
		}
		Object criteria = filter.getFilter();
		if (criteria == null) {
			return;
		}
		ResultsRetriever retriever = null;
		if (criteria instanceof Filter) {
			// send off filter
			retriever = new FilterResultsRetriever((Filter) criteria, this, getIAxsApplication());
		} else if (criteria instanceof Criteria) {
			// send off criteria
			retriever = new CriteriaResultsRetriever((Criteria) criteria, this, getIAxsApplication());
		}
		if (retriever != null) {
			retriever.start();
		}
	}

	/**
	 * @return the application
	 */
	public final IAxsApplication getIAxsApplication() {
		return application;
	}

	/**
	 * @param application the application to set
	 */
	@Override
	public final void setIAxsApplication(IAxsApplication application) {
		this.application = application;
	}

	// Accessors used by SearchConfigurationSpecificPanelClosure
	static JScrollPane access$000(SearchConfigurationSpecificPanel panel) {
		return panel.resultsScroll;
	}

	static JPanel access$100(SearchConfigurationSpecificPanel panel) {
		return panel.resultsPanel;
	}

	static SearchConfigurationList access$200(SearchConfigurationSpecificPanel panel) {
		return panel.resultsList;
	}
	
}

/*
 * Abstract Swing panel that assembles a search screen from parts that subclasses supply: optional
 * top option panels, a row of up to three buttons, optional bottom option panels, and a results
 * list inside a scroll pane. Subclasses provide the components and listeners through the abstract
 * factory methods, and build() stacks them in one GridBagLayout column. build must run before the
 * result methods, because they use resultsPanel and resultsList. The results scroll pane starts
 * hidden and is shown by startingSearch, while setResultsCount puts a titled count border on the
 * results area. showPanel and hidePanel toggle visibility and registration, and destroy detaches
 * the button listeners.
 */
package axs.gui.search.panel;

import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.LazyJPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.Refreshable;
import axs.gui.interfaces.Registerable;
import axs.gui.managers.ResourceManager;
import axs.gui.search.ResultsCounter;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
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

/**
 * Base for Search Panels
 */

public abstract class SearchPanel extends LazyJPanel implements Refreshable, Registerable, ResultsCounter,
		CardPanePanel, ISearchPanel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Preferred size for both the left and right slots. A missing button is replaced by an empty
	 * label of this same size, so the center column stays centered.
	 */
	private final Dimension buttonSize = new Dimension(75, 25);

	private final Insets buttonInsets = new Insets(1, 1, 1, 1);

	/**
	 * Created lazily by getLeftAction and kept, so that destroy removes the same instance that was
	 * added to the button.
	 */
	private ActionListener leftAction;

	private ActionListener rightAction;

	private ActionListener centerAction;

	private SearchList resultsList;

	private JPanel resultsPanel;

	private JScrollPane resultsScroll;

	private JButton lButton;

	private JButton cButton;

	private JButton rButton;

	/**
	 * Tracks the showPanel/hidePanel state. It starts false, so hidePanel does nothing until
	 * showPanel has run once.
	 */
	private boolean visible;

	/**
	 * Flag that controls if the bottom option panels are created or not
	 */
	private boolean showBottomPanel = true;

	/**
	 * Flag that controls if the criterion panels (Obtencion, etc) are created or
	 * not
	 */
	private boolean showTopPanel = true;

	/**
	 * Flag that controls if the left button is created or not
	 */
	private boolean showLeftButton = true;

	/**
	 * Flag that controls if the center button is created or not
	 */
	private boolean showCenterButton = true;

	/**
	 * Flag that controls if the right button is created or not
	 */
	private boolean showRightButton = true;

	/**
	 * Current Main Frame Application
	 */
	private IAxsApplication application;

	public SearchPanel()
	{
		GuiLogger.debug(SearchPanel.class, "construct search panel " + this.getClass().getName());
	}

	protected final void build()
	{
		try
		{
			GuiLogger.debug(SearchPanel.class, "init search panel " + this.getClass().getName());
			// When a flag is off, its factory method is not called at all, and the null array
			// skips that section below.
			JComponent[] topPanels = (isShowTopPanel()) ? createTopOptionsPanels() : null;
			JComponent[] bottomOptionsPanels = (isShowBottomPanel()) ? createBottomOptionsPanels() : null;

			// Besides returning the row, this also assigns the lButton, cButton and rButton
			// fields.
			JPanel buttonsPanel = createButtonPanel();

			resultsList = createResultsList();

			// Put all panels together
			setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.insets.left = 1;
			c.insets.right = 1;
			c.anchor = GridBagConstraints.NORTH;
			c.weightx = 0;
			c.weighty = 0;
			c.gridx = 0;
			// The row starts at -1 and is incremented before each add, giving rows 0,1,2 and so
			// on. With two top panels they take rows 0 and 1, the buttons take row 2, the bottom
			// panel row 3 and the results row 4. With no top or bottom panels, the buttons sit in
			// row 0 and the results in row 1.
			c.gridy = -1;

			if (topPanels != null)
			{
				c.insets.top = 0;
				c.insets.bottom = 0;
				c.fill = GridBagConstraints.HORIZONTAL;
				for (int i = 0; i < topPanels.length; i++)
				{
					c.gridy++;
					add(topPanels[i], c);
				}
			}
			GuiLogger.debug(SearchPanel.class, "Top Panel built");

			c.gridy++;
			c.insets.top = 2;
			c.insets.bottom = 2;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(buttonsPanel, c);

			if (bottomOptionsPanels != null)
			{
				JPanel bottomPanel = new JPanel(new GridBagLayout());
				GridBagConstraints bc = new GridBagConstraints();
				// A new GridBagConstraints has gridy RELATIVE (-1), so the first increment below
				// places the first bottom panel in row 0.
				bc.insets.top = bc.insets.left = bc.insets.bottom = bc.insets.right = 0;
				bc.fill = GridBagConstraints.HORIZONTAL;
				bc.weightx = bc.weighty = 1;

				for (int i = 0; i < bottomOptionsPanels.length; i++)
				{
					bc.gridy++;
					bottomPanel.add(bottomOptionsPanels[i], bc);
				}

				c.gridy++;
				add(bottomPanel, c);
			}

			GuiLogger.debug(SearchPanel.class, "bottomPanels built");

			resultsPanel = new JPanel(new GridBagLayout());

			// This is the only row with nonzero weights and BOTH fill, so the results area takes
			// all the extra space while the rows above keep their preferred height.
			c.gridy++;
			c.weightx = 1;
			c.weighty = 1;
			c.fill = GridBagConstraints.BOTH;
			c.insets.top = 5;
			c.insets.bottom = 0;
			add(resultsPanel, c);

			if (resultsList != null)
			{
				resultsScroll = new JScrollPane(resultsList);

				// The list stays hidden until setResultsListVisible(true), for example through
				// startingSearch.
				resultsScroll.setVisible(false);

				GridBagConstraints rpc = new GridBagConstraints();
				rpc.insets.top = 0;
				rpc.insets.bottom = 5;
				rpc.fill = GridBagConstraints.BOTH;
				rpc.weightx = 1;
				rpc.weighty = 1;
				resultsPanel.add(resultsScroll, rpc);
			}

			if (GuiProperties.isDebugBorders())
			{
				setBorder(GuiUtils.DEBUG_BORDER);
			}

		} catch (Exception ex)
		{
			// Any exception is only logged. The panel keeps whatever was already added, and
			// resultsPanel may still be null, in which case setResultsCount would fail.
			GuiLogger.error(SearchPanel.class, "For SearchBeanType = " + getSearchBeanType() + ",Error = " + ex.getMessage(), ex);
		}
	}

	public void destroy()
	{
		GuiLogger.debug(SearchPanel.class, "destroy search panel " + this.getClass().getName());
		// Deregisters first, then strips the children and button listeners.
		unregister();

		removeAll();

		if (lButton != null)
		{
			lButton.removeActionListener(leftAction);
			// Clearing the listener means that a later getLeftAction call would create a new one.
			leftAction = null;
			lButton = null;
		}

		if (cButton != null)
		{
			cButton.removeActionListener(centerAction);
			centerAction = null;
			cButton = null;
		}

		if (rButton != null)
		{
			rButton.removeActionListener(rightAction);
			rightAction = null;
			rButton = null;
		}
	}

	private JLabel createDummyLabel()
	{
		return new JLabel();
	}

	protected JPanel createButtonPanel()
	{

		// A button is treated as absent when its flag is off or when its factory returns null.
		lButton = (isShowLeftButton()) ? createLeftButton() : null;
		cButton = (isShowCenterButton()) ? createCenterButton() : null;
		rButton = (isShowRightButton()) ? createRightButton() : null;

		JPanel buttonsPanel = new JPanel(new GridBagLayout());

		JComponent c = null;
		if (lButton != null)
		{
			lButton.addActionListener(getLeftAction());
			lButton.setMargin(buttonInsets);
			c = lButton;
		}
		else
			c = createDummyLabel();

		c.setPreferredSize(buttonSize);

		GridBagConstraints bc = new GridBagConstraints();
		// Columns are numbered from -1 upward: left slot 0, glue 1, center button 2 if present,
		// glue next, then the right slot. Without a center button, the right slot lands in column
		// 3 instead of 4.
		bc.gridx = -1;
		bc.gridy = 0;

		bc.gridx++;
		bc.weightx = 0;
		bc.anchor = GridBagConstraints.WEST;
		bc.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(c, bc);

		bc.gridx++;
		bc.weightx = 1;
		bc.anchor = GridBagConstraints.CENTER;
		bc.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(Box.createGlue(), bc);

		// the center button sits between the two glue areas
		if (cButton != null)
		{
			c = cButton;
			cButton.addActionListener(getCenterAction());
			// The center button gets a fixed 25x25 preferred size, unlike the 75x25 side slots.
			c.setPreferredSize(new Dimension(25, 25));
			cButton.setMargin(buttonInsets);
			bc.gridx++;
			bc.weightx = 0;
			bc.anchor = GridBagConstraints.CENTER;
			bc.fill = GridBagConstraints.HORIZONTAL;
			buttonsPanel.add(cButton, bc);
		}

		bc.gridx++;
		bc.weightx = 1;
		bc.anchor = GridBagConstraints.CENTER;
		bc.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(Box.createGlue(), bc);

		if (rButton != null)
		{
			c = rButton;
			rButton.addActionListener(getRightAction());
			rButton.setMargin(buttonInsets);
		}
		else
			c = createDummyLabel();

		c.setPreferredSize(buttonSize);

		bc.gridx++;
		bc.weightx = 0;
		bc.anchor = GridBagConstraints.EAST;
		bc.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanel.add(c, bc);

		// hack to keep the button panel size fixed
		buttonsPanel.setPreferredSize(new Dimension(270, buttonsPanel.getPreferredSize().height));

		return buttonsPanel;
	}

	public void setResultsListVisible(final boolean b)
	{
		// Swing components must be changed on the event dispatch thread. Off that thread, the
		// change is queued with invokeLater through a SearchPanelClosure holding this panel and
		// the flag.
		if (SwingUtilities.isEventDispatchThread())
		{
			setResultsListVisibleImpl(b);
		}
		else
		{
			SwingUtilities.invokeLater(new SearchPanelClosure(this, b));
		}
	}

	private void setResultsListVisibleImpl(boolean b)
	{
		if (resultsScroll != null)
		{
			resultsScroll.setVisible(b);
			// Hiding also drops the count border. Showing does not restore it; only
			// setResultsCount sets it.
			if (!b)
			{
				resultsPanel.setBorder(null);
			}
			// resultsList is non-null here, because resultsScroll is created only when the list
			// exists.
			resultsList.repaint();
		}
	}

	public void clearResults()
	{
		if (resultsList != null)
			resultsList.clear();
	}

	public void addResults(Collection results)
	{
		// The count border is not updated here, unlike in setResults.
		if (resultsList != null)
			resultsList.addResults(results);
	}

	public void setResults(Collection results)
	{
		if (resultsList != null)
		{
			resultsList.setResults(results);
			// results must not be null. The count is reported as complete.
			setResultsCount(results.size(), true);
		}
	}

	/**
	 * Sets the result count. Default implementation sets the border of the
	 * result list.
	 * 
	 * @param count
	 *            the results Count
	 */
	@Override
	public void setResultsCount(int count, boolean complete)
	{
		// The count is passed as the single format argument of the resource string.
		Object[] args = { new Integer(count) };

		// complete selects the "Search.found" key, and a partial count uses
		// "Search.found.partial".
		String labelText = complete ? ResourceManager.getString("Search.found", args) : ResourceManager.getString("Search.found.partial", args);

		resultsPanel.setBorder(BorderFactory.createTitledBorder(labelText));
	}

	public void startingSearch()
	{
		setResultsListVisible(true);
	}

	public SearchList getResultList()
	{
		return resultsList;
	}

	protected ActionListener getLeftAction()
	{
		// The listener is created on first use and reused afterwards.
		if (leftAction == null)
			leftAction = createLeftAction();
		return leftAction;
	}

	protected ActionListener getRightAction()
	{
		if (rightAction == null)
			rightAction = createRightAction();
		return rightAction;
	}

	protected ActionListener getCenterAction()
	{
		if (centerAction == null)
			centerAction = createCenterAction();
		return centerAction;
	}

	public void hidePanel()
	{
		// If the panel is already hidden, this returns without calling unregister again.
		if (visible)
		{
			GuiLogger.debug(SearchPanel.class, "hide search panel " + this.getClass().getName());
			setVisible(false);
			unregister();
			visible = false;
		}
	}

	public void showPanel()
	{
		if (!visible)
		{
			GuiLogger.debug(SearchPanel.class, "show search panel " + this.getClass().getName());
			// refresh runs before register, and the guard prevents double registration on repeated
			// calls.
			setVisible(true);
			refresh();
			register();
			visible = true;
		}
	}

	public void clearPanel()
	{
		if (getResultList() != null)
		{
			// Only the selection is cleared, and the results themselves stay in the list.
			getResultList().clearSelection();
		}
	}

	public JComponent getComponent()
	{
		return this;
	}

	/**************************************************************
	 * Abstract Methods
	 **************************************************************/
	public abstract short getSearchBeanType();

	public abstract SearchFilter createSearchFilter();

	protected abstract JComponent[] createTopOptionsPanels();

	protected abstract JComponent[] createBottomOptionsPanels();

	protected abstract SearchList createResultsList();

	protected abstract JButton createLeftButton();

	protected abstract JButton createRightButton();

	protected abstract JButton createCenterButton();

	protected abstract ActionListener createLeftAction();

	protected abstract ActionListener createRightAction();

	protected abstract ActionListener createCenterAction();

	/**
	 * Defaults for subclasses to override: company id 0, and null for each criteria method.
	 */
	public int getSearchCompanyId()
	{
		return 0;
	}

	public Criteria createBaseSearchCriteria()
	{
		return null;
	}

	public Criteria createCustomSearchCriteria()
	{
		return null;
	}

	public Criteria createSpecificAdvancedFilter()
	{
		return null;
	}

	public abstract int getSearchModeId();

	/**
	 * @return the showBottomPanel
	 */
	public boolean isShowBottomPanel()
	{
		return showBottomPanel;
	}

	/**
	 * @param showBottomPanel
	 *            the showBottomPanel to set
	 */
	public void setShowBottomPanel(boolean showBottomPanel)
	{
		this.showBottomPanel = showBottomPanel;
	}

	/**
	 * @return the showTopPanel
	 */
	public boolean isShowTopPanel()
	{
		return showTopPanel;
	}

	/**
	 * @param showTopPanel
	 *            the showTopPanel to set
	 */
	public void setShowTopPanel(boolean showTopPanel)
	{
		this.showTopPanel = showTopPanel;
	}

	/**
	 * @return the showLeftButton
	 */
	public boolean isShowLeftButton()
	{
		return showLeftButton;
	}

	/**
	 * @param showLeftButton
	 *            the showLeftButton to set
	 */
	public void setShowLeftButton(boolean showLeftButton)
	{
		this.showLeftButton = showLeftButton;
	}

	/**
	 * @return the showCenterButton
	 */
	public boolean isShowCenterButton()
	{
		return showCenterButton;
	}

	/**
	 * @param showCenterButton
	 *            the showCenterButton to set
	 */
	public void setShowCenterButton(boolean showCenterButton)
	{
		this.showCenterButton = showCenterButton;
	}

	/**
	 * @return the showRightButton
	 */
	public boolean isShowRightButton()
	{
		return showRightButton;
	}

	/**
	 * @param showRightButton
	 *            the showRightButton to set
	 */
	public void setShowRightButton(boolean showRightButton)
	{
		this.showRightButton = showRightButton;
	}

	/**
	 * @return the mainFrame
	 */
	public final IAxsApplication getIAxsApplication()
	{
		return application;
	}

	/**
	 * @param mainFrame
	 *            the mainFrame to set
	 */
	@Override
	public final void setIAxsApplication(IAxsApplication mainFrame)
	{
		this.application = mainFrame;
	}

	/**
	 * Static package-level entry that forwards to the private setResultsListVisibleImpl.
	 */
	static void access$000(SearchPanel panel, boolean b)
	{
		panel.setResultsListVisibleImpl(b);
	}
}
